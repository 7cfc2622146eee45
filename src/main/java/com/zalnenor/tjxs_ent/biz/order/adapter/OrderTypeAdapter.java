/*
 * Shows order status tabs as a horizontal row of buttons, one per OrderStatusResponse, labelled
 * with its name. mCurrentPos marks the selected tab, which gets a background shape and orange
 * text; the others get no background and grey text. Callers change the selection through
 * setCurrentPos, which redraws every row.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;

import java.util.List;

/**
 * 订单列表顶部的订单类型标签
 */

public class OrderTypeAdapter extends BaseRecyclerAdapter {
    public OrderTypeAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    /**
     * Starts on the first tab. It is not range-checked, so a value outside 0..count-1 leaves no
     * tab highlighted.
     */
    private int mCurrentPos = 0;

    public void setCurrentPos(int pos) {
        this.mCurrentPos = pos;
        // A full refresh is used because both the old and the new selected rows need restyling.
        this.notifyDataSetChanged();
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_order_list_type, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.tv_btn);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        OrderStatusResponse bean = (OrderStatusResponse) items.get(position).getData();
        itemViewHolder.tv_btn.setText(bean.getName());
        if (mCurrentPos == position) {
            itemViewHolder.tv_btn.setBackgroundResource(R.drawable.shape_order_type_bg);
            itemViewHolder.tv_btn.setTextColor(mContext.getResources().getColor(R.color.color_ff6633));
        } else {
            // Background 0 clears the highlight that a recycled, previously selected holder would
            // otherwise keep.
            itemViewHolder.tv_btn.setBackgroundResource(0);
            itemViewHolder.tv_btn.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        // The ends get a 14dp outer margin and the tabs are spaced by 5dp; at density 2 that is 28
        // px and 10 px.
        int dp_5 = (int) (5 * EntLib.density);
        int dp_14 = (int) (14 * EntLib.density);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemViewHolder.tv_btn.getLayoutParams();
        // With a single tab the first branch wins, so its right margin is 5dp rather than 14dp.
        if (position == 0) {
            params.setMargins(dp_14, dp_5, dp_5, dp_5);
        } else if (position == getItemCount() - 1) {
            params.setMargins(0, dp_5, dp_14, dp_5);
        } else {
            params.setMargins(0, dp_5, dp_5, dp_5);
        }
        itemViewHolder.tv_btn.setLayoutParams(params);
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_btn)
        TextView tv_btn;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
