/*
 * Lists AMap input tips for a place search, each row showing the tip name and a detail line built
 * from district and address. Every item is a BaseRecyclerData whose data must be a Tip. onCreate
 * inflates item_select_map_search and registers ll_sum as the click target, and onBind fills the
 * text.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.help.Tip;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

public class SelectMapSearchAdapter extends BaseRecyclerAdapter {
    public SelectMapSearchAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemHolder = new ItemViewHolder(getItemView(R.layout.item_select_map_search, parent), this);
        // ll_sum must already be bound when the holder's constructor returns, since it is read
        // here straight away.
        itemHolder.setOnClickListener(itemHolder.ll_sum);
        return itemHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        Tip bean = (Tip) items.get(position).getData();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.tv_search.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        String p = TextUtils.isEmpty(bean.getDistrict()) ? "" : bean.getDistrict();
        // An address that contains a semicolon is dropped rather than shown. For example, district
        // "D" with address "X;Y" gives "D", while address "X" gives "DX", with no separator in
        // between.
        String p1 = TextUtils.isEmpty(bean.getAddress()) || bean.getAddress().contains(";") ? "" : bean.getAddress();
        itemHolder.tv_search_ads_det.setText(p + p1);

    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_search)
        TextView tv_search;
        @BindView(R.id.tv_search_ads_det)
        TextView tv_search_ads_det;
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
