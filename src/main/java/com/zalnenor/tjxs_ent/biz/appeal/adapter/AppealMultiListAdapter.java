/*
 * Binds one row per complaint. Each row shows the complaint name, an optional status badge tinted
 * with the status color, and an optional block with the latest trace's author, time and text. Each
 * row's payload is read as a ComplainsBean. The summary area fl_sum is registered as the row's
 * click target through the base holder.
 */
package com.zalnenor.tjxs_ent.biz.appeal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ComplainsBean;

import java.util.List;

/**
 * 一个订单的申诉列表：申诉名称、状态和最近一次跟进
 */
public class AppealMultiListAdapter extends BaseRecyclerAdapter {

    public AppealMultiListAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_appeal_multi_list, parent), this);
        holder.setOnClickListener(holder.fl_sum);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ComplainsBean bean = (ComplainsBean) items.get(position).getData();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.tv_name.setText(bean.getComplainName());
        // Holders are reused, so visibility is set in both directions on every bind. Otherwise a
        // badge left over from an earlier row could show on a row that has no status.
        itemHolder.tv_status.setVisibility(bean.getStatusObj() == null ? View.GONE : View.VISIBLE);
        if (bean.getStatusObj() != null) {
            itemHolder.tv_status.setText(bean.getStatusObj().getText());
            ViewUtil.setViewShapeColor(itemHolder.tv_status, bean.getStatusObj().getColor());
        }
        ComplainsBean.TraceBean trace = bean.getTrace();
        // Without a trace the whole block is hidden. Its text views keep whatever values they
        // held, but they cannot be seen.
        itemHolder.ll_trace.setVisibility(trace == null ? View.GONE : View.VISIBLE);
        if (trace != null) {
            // A trace without a user shows an empty name instead of failing on getName.
            itemHolder.tv_user.setText(trace.getUser() == null ? "" : trace.getUser().getName());
            // The pattern yyyy-MM-dd HH:mm drops the seconds of the trace time.
            itemHolder.tv_time.setText(DateUtil.getDateToString(trace.getCtime(), "yyyy-MM-dd HH:mm"));
            itemHolder.tv_content.setText(trace.getContent());
        }
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.fl_sum)
        FrameLayout fl_sum;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.ll_trace)
        View ll_trace;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
