/*
 * Shows saved SelectMapNewEvent addresses, one row each, with a name, a composed address line, and
 * optional detail and contact lines. onCreate builds the row from item_history_address and wires
 * ll_sum for clicks. onBind casts the item's data and fills the text views, hiding the detail and
 * contact lines when they would be empty. Holders are reused, so onBind sets visibility both ways
 * on every bind.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.event.SelectMapNewEvent;

import java.util.List;

/**
 * 历史地址：地点名称、地址和联系人，点击选中
 */
public class HistoryAddressAdapter extends BaseRecyclerAdapter {

    public HistoryAddressAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_history_address, parent), this);
        // Wiring happens once per holder here and not on each bind, so binding never adds
        // listeners.
        holder.setOnClickListener(holder.ll_sum);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // Each item's data must be a SelectMapNewEvent, or this cast throws.
        SelectMapNewEvent bean = (SelectMapNewEvent) items.get(position).getData();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.tv_name.setText(bean.getName());
        // An address made of several ";"-joined parts only shows its district, as elsewhere.
        String address = bean.getAddress();
        // With district "D", address "A" shows "DA", while an empty address or "A;B" shows only
        // "D". A null district becomes "" rather than "null".
        String district = bean.getDistrict() == null ? "" : bean.getDistrict();
        itemHolder.tv_address.setText(TextUtils.isEmpty(address) || address.contains(";")
                ? district : district + address);
        String detail = bean.getDetailAddress();
        itemHolder.tv_detail.setText(detail);
        itemHolder.tv_detail.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);
        // A name "N" with no phone gives "N  ", which is trimmed to "N". With neither value, the
        // trimmed text is "" and the line hides.
        String contact = (bean.getContactName() == null ? "" : bean.getContactName()) + "  "
                + (bean.getContactPhone() == null ? "" : bean.getContactPhone());
        itemHolder.tv_contact.setText(contact.trim());
        itemHolder.tv_contact.setVisibility(TextUtils.isEmpty(contact.trim()) ? View.GONE : View.VISIBLE);
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_contact)
        TextView tv_contact;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
