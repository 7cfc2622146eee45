/*
 * Lists addresses with the same rows as AddressManagerAdapter and differs only in which views of
 * each row are wired for clicks.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.content.Context;

import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;

import java.util.List;

/**
 * 选择地址：与地址管理同样的行，点击整行选中地址，点击编辑按钮修改地址
 */
public class ChosenAddrAdapter extends AddressManagerAdapter {

    public ChosenAddrAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    /**
     * No super call, so this hook wires only these two views.
     */
    @Override
    protected void bindClicks(ItemViewHolder holder) {
        holder.setOnClickListener(holder.iv_edit);
        holder.setOnClickListener(holder.rl_item);
    }
}
