/*
 * Treats any String entity in the list as a section title and writes its text into tv_title;
 * ServiceAttrBean entities never match this item.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;

public class ServiceAttrTitleItem extends BaseRViewItem<Object> {
    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof String;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_service_attr_title;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {

        holder.setText(R.id.tv_title,entity+"");
    }
}
