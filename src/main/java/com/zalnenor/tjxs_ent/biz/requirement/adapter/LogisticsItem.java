/*
 * Renders one logistics entry by claiming LogisticRespons objects and writing their name into
 * tv_logistics through the holder.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.LogisticRespons;

public class LogisticsItem extends BaseRViewItem<Object> {
    @Override
    public int getItemLayout() {
        return R.layout.item_logistics;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof LogisticRespons;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        // The cast relies on isItemView having admitted only LogisticRespons entities.
        LogisticRespons bean = (LogisticRespons) entity;
        holder.setText(R.id.tv_logistics, bean.getName());
    }


}
