/*
 * Shows service records grouped by service. setData flattens each response group into a title row
 * followed by one row per record, and hands the flat list to the base adapter. onCreate and onBind
 * then switch on type and holder class. Only record rows are clickable. Each record row carries
 * its service with it.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.model.RepairListContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录列表：每个服务一行标题（类型 1），其下每条记录一行（类型 2，数据为 RepairListContentBean，可点击）
 */
public class RepairListAdapter extends BaseRecyclerAdapter {

    /**
     * Title row type. Its data is the group's ServiceBean, which may be null.
     */
    public static final int TYPE_SERVICE = 1;
    /**
     * Record row type. Its data is a RepairListContentBean pairing the service with one item.
     */
    public static final int TYPE_ITEM = 2;

    public RepairListAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Flattens the groups: each service title is followed by its records.
     */
    public void setData(ArrayList<RepairListResponse> groups) {
        List<BaseRecyclerData> list = new ArrayList<>();
        for (RepairListResponse group : groups) {
            list.add(new BaseRecyclerData(group.getService(), TYPE_SERVICE));
            if (group.getItems() != null) {
                for (RepairListResponse.ItemsBean item : group.getItems()) {
                    // Each record also keeps its group's service, so a click on that row alone
                    // gives both the service and the record.
                    list.add(new BaseRecyclerData(new RepairListContentBean(group.getService(), item), TYPE_ITEM));
                }
            }
        }
        // Calls the base class's list overload, not this method, because the argument type
        // differs.
        setData(list);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only type 1 gets a title holder. Any other type becomes a clickable record row.
        if (viewType == TYPE_SERVICE) {
            return new ServiceViewHolder(getItemView(R.layout.item_repair_list_service, parent), this);
        }
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_repair_list_item, parent), this);
        holder.setOnClickListener(holder.ll_sum);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        Object data = items.get(position).getData();
        if (holder instanceof ServiceViewHolder) {
            // A null service shows an empty title instead of throwing.
            RepairListResponse.ServiceBean service = (RepairListResponse.ServiceBean) data;
            ((ServiceViewHolder) holder).tv_service.setText(service == null ? "" : service.getServiceName());
        } else {
            // A record wrapper with a null item shows an empty name.
            RepairListResponse.ItemsBean item = ((RepairListContentBean) data).getItem();
            ((ItemViewHolder) holder).tv_name.setText(item == null ? "" : item.getName());
        }
    }

    static class ServiceViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_service)
        TextView tv_service;

        ServiceViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.tv_name)
        TextView tv_name;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
