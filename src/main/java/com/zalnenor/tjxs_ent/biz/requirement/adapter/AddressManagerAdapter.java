/*
 * Adapter for the address list, built on BaseRecyclerData rows. onCreate picks the layout from the
 * view type. onBind fills either an address row from a HistoryAddressResponse or an empty-state
 * row whose data is an Integer flag. Clicks on the edit icon and long clicks on the row go through
 * the holder's listeners, which are wired once when the holder is created.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.HistoryAddressResponse;

import java.util.List;

/**
 * 地址管理：类型 1 为地址（可编辑，长按删除），类型 2 为空状态（数据 0 暂无地址，1 网络异常）
 */
public class AddressManagerAdapter extends BaseRecyclerAdapter {

    /**
     * onCreate tests only for TYPE_STATE, so any other view type gets an address row.
     */
    public static final int TYPE_ADDRESS = 1;
    public static final int TYPE_STATE = 2;

    public AddressManagerAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    /**
     * The list the adapter shows, so removing from it removes the row.
     */
    public List<BaseRecyclerData> getAllData() {
        return items;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATE) {
            return new BaseRecyclerViewHolder(getItemView(R.layout.item_default_empty, parent), this);
        }
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_address, parent), this);
        // Wiring here runs once per created holder, not again on every rebind.
        bindClicks(holder);
        return holder;
    }

    /**
     * Editing from the pencil, deleting from a long press on the row.
     */
    protected void bindClicks(ItemViewHolder holder) {
        holder.setOnClickListener(holder.iv_edit);
        holder.setOnLongClickListener(holder.rl_item);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // Each row's data must match its holder: address holders cast the data to
        // HistoryAddressResponse.
        Object data = items.get(position).getData();
        if (holder instanceof ItemViewHolder) {
            HistoryAddressResponse address = (HistoryAddressResponse) data;
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tv_name.setText(address.getName());
            itemHolder.tv_phone.setText(address.getPhone());
            itemHolder.tv_default.setVisibility(address.isMain() ? View.VISIBLE : View.GONE);
            // The parts are joined with no separator. For example, 广东省, 深圳市, 南山区 and X路1号 give
            // 广东省深圳市南山区X路1号.
            itemHolder.tv_address.setText(address.getProvinceName() + address.getCityName()
                    + address.getCountyName() + address.getDetailAddress());
        } else {
            // Integer.valueOf(1).equals compares by value and is false for null or any other type.
            // Only the Integer 1 selects the network message; 0 or any other value shows the
            // empty-address text.
            boolean netError = Integer.valueOf(1).equals(data);
            ((TextView) holder.itemView.findViewById(R.id.tv_tips))
                    .setText(netError ? R.string.screens_net_error : R.string.screens_address_empty);
            ((ImageView) holder.itemView.findViewById(R.id.iv_img)).setImageResource(0);
        }
    }

    /**
     * Holds the views of one address row, which onBind fills and bindClicks wires.
     */
    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_default)
        TextView tv_default;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
