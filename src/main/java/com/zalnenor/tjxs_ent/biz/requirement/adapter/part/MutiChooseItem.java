/*
 * Renders a type 21 or 22 service attribute as a row. The label shows the attribute name, and the
 * right-hand text lists the name of every checked value, one per line. The right-hand view is
 * registered with the holder as a click target, and the row shows the checked flags as they are at
 * each bind.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;

import java.util.ArrayList;

public class MutiChooseItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_lin)
    TextView tvLin;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof ServiceAttrBean && (((ServiceAttrBean) entity).getType() == 21 || ((ServiceAttrBean) entity).getType() == 22);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_service_attr_muti_choose;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        ServiceAttrBean bean = (ServiceAttrBean) entity;
        tvLin.setText(bean.getName());

        ArrayList<ServiceAttrBean.AttrValuesBean> attrValues = bean.getAttrValues();
        StringBuilder stringBuilder = new StringBuilder();

        // Each checked value is followed by a newline, so with "A" and "C" checked the builder
        // holds "A\nC\n", which is trimmed below to "A\nC".
        for (int i = 0; i < attrValues.size(); i++) {
            if (attrValues.get(i).isChecked()) {
                stringBuilder.append(attrValues.get(i).getName()).append("\n");
            }
        }
        // Drop the trailing line break
        String substring = stringBuilder.toString();
        // With nothing checked the builder is empty and there is nothing to trim.
        if (stringBuilder.length() > 0) {
            substring = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        tvRight.setText(substring);
        holder.setOnClickListener(tvRight);

    }
}
