/*
 * Draws a strip of titles, one per item. The item at mCurrentPos is shown as selected, with an
 * accent color and a visible underline. Every other item gets a grey color and an invisible
 * underline, which still keeps its space. The owner moves the mark with setCurrentPos, and taps on
 * a title reach the base holder's click listener.
 */
package com.zalnenor.tjxs_ent.biz.appeal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 申诉的横向标题栏：每项是一个子申诉的名称，当前项高亮
 */
public class AppealDtlTitleAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first title is marked before any call. The value is not checked against
     * the item count, and a position outside the list marks no row.
     */
    private int mCurrentPos = 0;

    public AppealDtlTitleAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    public void setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
        // Redraws every row because two rows change at once: the old one loses the mark and the
        // new one gains it.
        notifyDataSetChanged();
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_appeal_dtl_title, parent), this);
        holder.setOnClickListener(holder.tv_title);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Object name = items.get(position).getData();
        // Null data shows an empty title, and any other payload is shown through toString.
        itemHolder.tv_title.setText(name == null ? "" : name.toString());
        boolean current = position == mCurrentPos;
        itemHolder.tv_title.setSelected(current);
        itemHolder.tv_title.setTextColor(mContext.getResources().getColor(current ? R.color.color_ff6633 : R.color.color_666666));
        itemHolder.view_line.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.view_line)
        View view_line;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
