/*
 * Describes one row of the identity list: its layout is item_select_eng_identity, and convert
 * writes the entity's name into the bound tvName.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.EngIdentityBean;

/**
 * 上门身份列表的一行：只显示身份名称
 */
public class SelectEngIdentityView extends BaseRViewItem<EngIdentityBean> {

    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public int getItemLayout() {
        return R.layout.item_select_eng_identity;
    }

    @Override
    public void convert(RViewHolder holder, EngIdentityBean entity, int position, int itemSize) {
        // Only the name is shown; position and itemSize are not used.
        tvName.setText(entity.getName());
    }
}
