/*
 * Feeds the home list, which mixes four row kinds chosen by the view type stored in each item: a
 * banner, an order header, order rows and an empty state. Order rows and the empty state reuse
 * OrderDataAdapter's holder and bindState, so they look the same as in the order list. Only order
 * rows register a click listener. The adapter keeps the banner view it created so the owner can
 * reach it through getBannerView.
 */
package com.zalnenor.tjxs_ent.biz.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zalnenor.banner.MZBannerView;
import com.zalnenor.banner.holder.MZHolderCreator;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderDataAdapter;
import com.zalnenor.tjxs_ent.dao.entity.BannerBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;

import java.util.List;

/**
 * 首页列表：类型 3 为轮播图（List&lt;BannerBean&gt;），4 为订单标题，1 为订单，2 为空状态
 */
public class MainAdapter extends BaseRecyclerAdapter {

    /**
     * Any view type other than 2, 3 or 4 is treated as an order row in both onCreate and onBind,
     * so the payload must then be an OrderBean.
     */
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_STATE = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_TITLE = 4;

    /**
     * The banner of the header row, null until that row has been created.
     */
    private MZBannerView<BannerBean> mBannerView;

    public MainAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    public MZBannerView<BannerBean> getBannerView() {
        return mBannerView;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BANNER:
                BaseRecyclerViewHolder bannerHolder = new BaseRecyclerViewHolder(getItemView(R.layout.item_main_banner, parent), this);
                // If more than one banner holder is created, this field keeps the most recent one.
                mBannerView = (MZBannerView<BannerBean>) bannerHolder.itemView.findViewById(R.id.banner_main);
                return bannerHolder;
            case TYPE_TITLE:
                return new BaseRecyclerViewHolder(getItemView(R.layout.item_main_order_title, parent), this);
            case TYPE_STATE:
                return new BaseRecyclerViewHolder(getItemView(R.layout.item_default_empty, parent), this);
            default:
                OrderDataAdapter.OrderViewHolder holder = new OrderDataAdapter.OrderViewHolder(getItemView(R.layout.item_order_data, parent), this);
                holder.setOnClickListener(holder.itemView);
                return holder;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        Object data = items.get(position).getData();
        switch (holder.getItemViewType()) {
            case TYPE_BANNER:
                // Binding the banner row replaces the pages and starts the carousel, so that row's
                // data must be a List of BannerBean. Every rebind, for example after a refresh,
                // sets the pages and starts the carousel again.
                mBannerView.setPages((List<BannerBean>) data, new MZHolderCreator<MainBannerViewHolder>() {
                    @Override
                    public MainBannerViewHolder createViewHolder() {
                        return new MainBannerViewHolder();
                    }
                });
                mBannerView.start();
                break;
            case TYPE_STATE:
                OrderDataAdapter.bindState(holder, data);
                break;
            case TYPE_TITLE:
                // The header has nothing to bind; its content comes only from the layout.
                break;
            default:
                ((OrderDataAdapter.OrderViewHolder) holder).bind(mContext, (OrderBean) data, false);
                break;
        }
    }
}
