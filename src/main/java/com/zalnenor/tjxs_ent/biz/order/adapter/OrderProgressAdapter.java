/*
 * Shows an order's progress as a vertical timeline. onCreate inflates item_order_progress and
 * registers the express link for clicks; onBind casts each item's data to OrderProgressResponse
 * and fills the row. Position decides the look. The first row hides the dashed line above its dot,
 * and the last row hides the line below. The last row also gets a bottom margin, a red dot and
 * orange time and title, while other rows get a yellow dot and grey text. These choices use
 * getItemCount, so rows only pick up a new last position when they are rebound.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs_ent.widget.DashedLineView;

import java.util.List;

/**
 * 订单进度列表
 */
public class OrderProgressAdapter extends BaseRecyclerAdapter {
    public OrderProgressAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemHolder = new ItemViewHolder(getItemView(R.layout.item_order_progress, parent), this);
        // tv_show_express is the only view in the row handed to the holder's click handling.
        itemHolder.setOnClickListener(itemHolder.tv_show_express);
        return itemHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        OrderProgressResponse bean = (OrderProgressResponse) items.get(position).getData();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // With one item, both lines are hidden, since position 0 is both the first and the last.
        itemHolder.view_top.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        itemHolder.view_bottom.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Converts 10dp to pixels with truncation; a density of 2.75 gives 27 px.
        int dp_10 = (int) (10 * EntLib.density);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemHolder.ll_sum.getLayoutParams();
        // Both branches set all margins, so a recycled holder that last showed the final row loses
        // its bottom margin.
        if (position == getItemCount() - 1) {
            params.setMargins(0, dp_10, 0, dp_10);
        } else {
            params.setMargins(0, dp_10, 0, 0);
        }
        itemHolder.ll_sum.setLayoutParams(params);
        itemHolder.tv_hour.setText(DateUtil.getDateToString(bean.getCtime(), "HH:mm"));   // 时分
        itemHolder.tv_year.setText(DateUtil.getDateToString(bean.getCtime(), "yyyy/MM/dd"));    // 年月日
        itemHolder.tv_title.setText(bean.getTitle());   // 标题
        // Resource 0 removes any image a recycled holder still shows; nothing in onBind sets a new
        // one.
        itemHolder.iv_img.setImageResource(0);   // 清空图片
        itemHolder.tv_subtitle.setText(bean.getSubTitle());
        itemHolder.tv_subtitle.setVisibility(TextUtils.isEmpty(bean.getSubTitle()) ? View.GONE : View.VISIBLE);
        itemHolder.tv_reason.setText(bean.getReason());  // 原因
        itemHolder.tv_reason.setVisibility(TextUtils.isEmpty(bean.getReason()) ? View.GONE : View.VISIBLE);
        // Literal <br/> tags become line breaks, so "a<br/>b" shows on two lines. Visibility is
        // then judged on the converted text.
        String desc = bean.getDesc().replaceAll("<br/>", "\n");
        itemHolder.tv_desc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        itemHolder.tv_desc.setText(desc);
        // 物流信息
        itemHolder.tv_show_express.setVisibility(bean.getLogistics().size() == 0 ? View.GONE : View.VISIBLE);
        if (position == getItemCount() - 1) {
            itemHolder.iv_point.setImageResource(R.drawable.order_progress_red);
        } else {
            itemHolder.iv_point.setImageResource(R.drawable.order_progress_yellow);
        }
        // Colours are looked up on every bind. Both branches below set all three views, so
        // recycled rows never keep the highlight.
        int orange = mContext.getResources().getColor(R.color.color_ff6633);
        int color_666 = mContext.getResources().getColor(R.color.color_666666);
        int color_333 = mContext.getResources().getColor(R.color.color_333333);
        if (position == getItemCount() - 1) {
            itemHolder.tv_hour.setTextColor(orange);
            itemHolder.tv_year.setTextColor(orange);
            itemHolder.tv_title.setTextColor(orange);
        } else {
            itemHolder.tv_hour.setTextColor(color_666);
            itemHolder.tv_year.setTextColor(color_666);
            itemHolder.tv_title.setTextColor(color_333);
        }
    }

    /**
     * Its fields are filled by OrderProgressAdapter$ItemViewHolder_ViewBinding.
     */
    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.view_top)
        DashedLineView view_top;
        @BindView(R.id.view_bottom)
        DashedLineView view_bottom;
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.tv_hour)
        TextView tv_hour;
        @BindView(R.id.tv_year)
        TextView tv_year;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.iv_point)
        ImageView iv_point;
        @BindView(R.id.tv_show_express)
        TextView tv_show_express;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
