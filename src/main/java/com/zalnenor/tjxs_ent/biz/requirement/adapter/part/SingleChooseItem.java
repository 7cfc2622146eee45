/*
 * Shows a type 11 or 12 service attribute as a label, with the name of its first checked value on
 * the right, or blank when none is checked. The right-hand text is registered with the holder as a
 * click target. When the value list is null, both the text and the click target are left as they
 * were.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;

import java.util.ArrayList;

public class SingleChooseItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Activity mActivity;

    public SingleChooseItem(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof ServiceAttrBean && ((((ServiceAttrBean) entity).getType() == 11) || (((ServiceAttrBean) entity).getType() == 12));
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_service_attr_single_choose;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        ServiceAttrBean bean = (ServiceAttrBean) entity;
        tvLeft.setText(bean.getName());
        ArrayList<ServiceAttrBean.AttrValuesBean> attrValues = bean.getAttrValues();

        if (attrValues != null) {
            // Cleared first so that a bean with nothing checked shows blank text rather than a
            // name from an earlier bind.
            tvRight.setText("");
            for (ServiceAttrBean.AttrValuesBean attrValue : attrValues) {
                if (attrValue.isChecked()) {
                    tvRight.setText(attrValue.getName());
                    break;
                }
            }
            holder.setOnClickListener(tvRight);

        }

    }
}
