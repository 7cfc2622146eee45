/*
 * Shows a row of status filters, one per OrderStatusResponse item, and marks the selected one.
 * setCurrentPos records the chosen position and its sort value and redraws every row. onBind then
 * gives that row the sort as its status and every other row status 2.
 */
package com.zalnenor.tjxs_ent.biz.timeout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs_ent.widget.FilterView;

public class TimeOutStatusAdapter extends BaseRecyclerAdapter{

    private int mCurrentPos = 0;
    private int mSort = 1;

    public TimeOutStatusAdapter(Context context) {
        super(context);
    }

    public void setCurrentPos(int currentPos, int sort){
        mCurrentPos = currentPos;
        mSort = sort;
        notifyDataSetChanged();
    }

    public int getCurrentPos(){
        return mCurrentPos;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // The FilterView's clicks are registered with the holder once, when the holder is created,
        // not on each bind.
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_timeout_status, parent), this);
        holder.setOnClickListener(holder.fv_status);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // items must hold OrderStatusResponse data, or this cast fails.
        OrderStatusResponse bean = (OrderStatusResponse) items.get(position).getData();
        itemViewHolder.fv_status.setContent(bean.getName());
        // With mCurrentPos 1 and mSort 1, row 1 gets status 1 and rows 0 and 2 get status 2.
        itemViewHolder.fv_status.setStatus(mCurrentPos==position ? mSort : 2);
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.fv_status) FilterView fv_status;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
