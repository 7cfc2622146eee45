/*
 * Shows a complaint's traces as a vertical timeline, or a single state row when there is nothing
 * to show. onCreate picks the holder from the view type: TYPE_STATE gets the shared empty layout,
 * and any other type gets the trace layout with its image card as click target. onBind tells the
 * two kinds apart by holder class. For a state row it reads the payload as a code, where 2 means a
 * network error. For a trace row it draws the line segments, the dot, the time, the author, the
 * text and the first image with a count.
 */
package com.zalnenor.tjxs_ent.biz.appeal.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ComplainProgressResponse;

import java.util.List;

/**
 * 申诉进度：类型 1 为一条跟进记录，类型 2 为空状态（数据 1 暂无进度，2 网络异常）
 */
public class AppealProgressAdapter extends BaseRecyclerAdapter {

    /**
     * These are the view types stored in each row. Any value other than TYPE_STATE is laid out as
     * a trace.
     */
    public static final int TYPE_TRACE = 1;
    public static final int TYPE_STATE = 2;

    public AppealProgressAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATE) {
            return new BaseRecyclerViewHolder(getItemView(R.layout.item_default_empty, parent), this);
        }
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_appeal_progress, parent), this);
        holder.setOnClickListener(holder.cv_img);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        Object data = items.get(position).getData();
        // Checking the holder class keeps onBind in step with onCreate, which builds an
        // ItemViewHolder only for non-state types.
        if (!(holder instanceof ItemViewHolder)) {
            // Integer.equals compares by value and returns false for null. So a null payload, or
            // any value other than 2 (for example 1), shows the empty-progress text.
            boolean netError = Integer.valueOf(2).equals(data);
            ((TextView) holder.itemView.findViewById(R.id.tv_tips))
                    .setText(netError ? R.string.screens_net_error : R.string.screens_appeal_progress_empty);
            ((ImageView) holder.itemView.findViewById(R.id.iv_img)).setImageResource(netError ? 0 : R.drawable.empty_msg);
            return;
        }
        ComplainProgressResponse.TracesBean bean = (ComplainProgressResponse.TracesBean) data;
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The timeline line stops at the first and the last entry.
        itemHolder.view_top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // With a single trace, position 0 is also the last position, so both segments are hidden.
        itemHolder.view_bottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Only the trace at position 0 gets the red dot; every later trace gets a yellow one.
        itemHolder.iv_point.setImageResource(position == 0 ? R.drawable.order_progress_red : R.drawable.order_progress_yellow);
        itemHolder.tv_time.setText(DateUtil.getDateToString(bean.getCtime(), "yyyy-MM-dd HH:mm"));
        itemHolder.tv_name.setText(bean.getUser() == null ? "" : bean.getUser().getName());
        itemHolder.tv_content.setText(bean.getContent());
        itemHolder.tv_content.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        List<String> imgs = bean.getAttach();
        if (imgs == null || imgs.size() == 0) {
            itemHolder.cv_img.setVisibility(View.GONE);
        } else {
            itemHolder.cv_img.setVisibility(View.VISIBLE);
            // Only the first attachment is shown, and the count gives the total; four images show
            // the first and the count 4.
            ImageLoader.load(mContext, imgs.get(0), itemHolder.iv_img, R.drawable.order_det_no_img);
            itemHolder.tv_img_size.setText(mContext.getString(R.string.screens_img_size, imgs.size()));
        }
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.view_top)
        View view_top;
        @BindView(R.id.view_bottom)
        View view_bottom;
        @BindView(R.id.iv_point)
        ImageView iv_point;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.cv_img)
        CardView cv_img;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_img_size)
        TextView tv_img_size;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
