/*
 * Shows the settlement fees of an order as one row per fee group. Each row shows the group name
 * and its total, then a vertical list of that group's fee lines. The lines are inflated into
 * ll_fees during every bind, not kept as separate recycler items. Every item's data must be an
 * OrderFeeGroupsBean.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;

import java.util.List;

/**
 * 订单结算费用：每组一行（组名、组金额），组下列出各项费用
 */
public class OrderDetSettleParentAdapter extends BaseRecyclerAdapter {

    public OrderDetSettleParentAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // There is a single row type, so viewType is ignored.
        return new ItemViewHolder(getItemView(R.layout.item_orderdet_settle_parent, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        OrderBean.OrderFeeGroupsBean group = (OrderBean.OrderFeeGroupsBean) items.get(position).getData();
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.tv_group_name.setText(group.getName());
        // Amounts are formatted by StringUtil.formatPrice and prefixed with the yuan sign. The fee
        // lines below use the same format.
        itemHolder.tv_group_amount.setText("￥" + StringUtil.formatPrice(group.getAmount()));
        // Holders are reused, so the fee lines of the previous group are removed first.
        itemHolder.ll_fees.removeAllViews();
        List<OrderBean.OrderFeeGroupsBean.FeesBean> fees = group.getFees();
        // A null fee list adds no lines, and the container ends up hidden by the check below.
        if (fees != null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            for (OrderBean.OrderFeeGroupsBean.FeesBean fee : fees) {
                // Inflated without attaching, so the line takes its layout params from ll_fees. It
                // is then added once, explicitly.
                View feeView = inflater.inflate(R.layout.item_orderdet_settle_fee, itemHolder.ll_fees, false);
                ((TextView) feeView.findViewById(R.id.tv_fee_name)).setText(fee.getName());
                ((TextView) feeView.findViewById(R.id.tv_fee_amount)).setText("￥" + StringUtil.formatPrice(fee.getAmount()));
                itemHolder.ll_fees.addView(feeView);
            }
        }
        // The child count decides visibility, so a group with a null or empty fee list takes no
        // space.
        itemHolder.ll_fees.setVisibility(itemHolder.ll_fees.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tv_group_name;
        @BindView(R.id.tv_group_amount)
        TextView tv_group_amount;
        @BindView(R.id.ll_fees)
        LinearLayout ll_fees;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
