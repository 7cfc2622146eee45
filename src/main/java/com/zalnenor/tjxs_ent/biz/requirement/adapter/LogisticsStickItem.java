/*
 * Renders a section header row that holds the index label of an IndexBarDataHelper.IndexSource
 * entry, and returns false from isOpenClick like LogisticsHistoryItem.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.widget.IndexBarDataHelper;

public class LogisticsStickItem extends BaseRViewItem<Object> {
    @Override
    public int getItemLayout() {
        return R.layout.item_sticky;
    }

    @Override
    public boolean isOpenClick() {
        return false;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof IndexBarDataHelper.IndexSource;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        IndexBarDataHelper.IndexSource bean = (IndexBarDataHelper.IndexSource) entity;
        // The text goes in through holder.setText by id, because this item declares no bound
        // fields of its own.
        holder.setText(R.id.tv_content, bean.getIndex());
    }


}
