/*
 * Shows one attribute value as a checkbox row in a recycler list. Each check change is written
 * straight back into that value object, so the bean list itself holds the multiple-choice state.
 * convert sets the label and check state from the entity, then attaches a listener bound to that
 * same entity.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part.second;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;

/**
 * 多选
 */
public class MutiChooseItem extends BaseRViewItem<ServiceAttrBean.AttrValuesBean> {

    @BindView(R.id.cb_content)
    CheckBox cbContent;

    @Override
    public int getItemLayout() {
        return R.layout.item_second_muti_choose;
    }

    @Override
    public void convert(RViewHolder holder, final ServiceAttrBean.AttrValuesBean entity, int position, int itemSize) {
        cbContent.setText(entity.getName());
        // The listener is cleared before setChecked. Otherwise a listener left from an earlier
        // bind of this checkbox would receive the programmatic change and write it into that
        // earlier entity.
        cbContent.setOnCheckedChangeListener(null);
        cbContent.setChecked(entity.isChecked());
        cbContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                entity.setChecked(isChecked);
            }
        });
    }
}
