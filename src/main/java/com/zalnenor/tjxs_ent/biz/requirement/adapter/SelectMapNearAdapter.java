/*
 * Lists nearby places from AMap results, each row showing a title and a detail line. Every item is
 * a BaseRecyclerData whose data must be a PoiItem. onCreate inflates item_select_map_near and
 * registers ll_sum as the row's click target, and onBind fills the two text views. The holder's
 * fields are assigned by SelectMapNearAdapter$ItemViewHolder_ViewBinding.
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

import com.amap.api.services.core.PoiItem;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

public class SelectMapNearAdapter extends BaseRecyclerAdapter {
    public SelectMapNearAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemHolder = new ItemViewHolder(getItemView(R.layout.item_select_map_near, parent), this);
        // ll_sum must already be bound when the holder's constructor returns, since it is read
        // here straight away.
        itemHolder.setOnClickListener(itemHolder.ll_sum);
        return itemHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        PoiItem bean = (PoiItem) items.get(position).getData();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // TextUtils.isEmpty also accepts null, so a missing title shows as blank text.
        itemHolder.tv_ads.setText(TextUtils.isEmpty(bean.getTitle())?"":bean.getTitle());
        // Each missing part becomes an empty string, and the two parts are joined with no
        // separator. For example, adName "A" and snippet "B" give "AB", and with both missing the
        // line is blank.
        String p=TextUtils.isEmpty(bean.getAdName())?"":bean.getAdName();
        String p1=TextUtils.isEmpty(bean.getSnippet())?"":bean.getSnippet();
        itemHolder.tv_ads_det.setText(p+p1);

    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_ads)
        TextView tv_ads;
        @BindView(R.id.tv_ads_det)
        TextView tv_ads_det;
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
