/*
 * Lays out the order list from BaseRecyclerData items of two view types. Order rows use
 * OrderViewHolder, and any other type tagged as state uses the shared empty layout. onCreate picks
 * the layout by view type and registers the clickable views. onBind picks the binding by holder
 * class and passes each item's data either to OrderViewHolder.bind or to bindState. bindState and
 * OrderViewHolder are public and static, so other adapters can draw the same rows.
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

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;

import java.util.List;

/**
 * 订单列表：类型 1 为订单（OrderBean），类型 2 为空状态（数据 0 无订单，1 网络异常）
 */
public class OrderDataAdapter extends BaseRecyclerAdapter {

    /**
     * View type of an item whose data is an OrderBean.
     */
    public static final int TYPE_ORDER = 1;
    /**
     * View type of the single empty-state item. Its data is the Integer flag read by bindState.
     */
    public static final int TYPE_STATE = 2;

    public OrderDataAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only TYPE_STATE gets the plain empty layout. Every other view type, not just TYPE_ORDER,
        // gets an order row.
        if (viewType == TYPE_STATE) {
            return new BaseRecyclerViewHolder(getItemView(R.layout.item_default_empty, parent), this);
        }
        OrderViewHolder holder = new OrderViewHolder(getItemView(R.layout.item_order_data, parent), this);
        // The summary area, the phone button and the again button are registered with the holder,
        // so taps on them go through the holder's click handling. Other parts of the row are not
        // registered here.
        holder.setOnClickListener(holder.ll_sum);
        holder.setOnClickListener(holder.fl_call_phone);
        holder.setOnClickListener(holder.tv_again);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        Object data = items.get(position).getData();
        // The branch follows the holder class, not the stored type, so the data must match the
        // holder that onCreate made for that view type.
        if (holder instanceof OrderViewHolder) {
            ((OrderViewHolder) holder).bind(mContext, (OrderBean) data, true);
        } else {
            bindState(holder, data);
        }
    }

    /**
     * Empty-state row: data 1 means the list failed to load, anything else means no orders.
     */
    public static void bindState(BaseRecyclerViewHolder holder, Object data) {
        // Only an Integer equal to 1 matches. A Long 1L, the string "1" or null all fall to the
        // no-orders text.
        boolean netError = Integer.valueOf(1).equals(data);
        ((TextView) holder.itemView.findViewById(R.id.tv_tips))
                .setText(netError ? R.string.screens_net_error : R.string.order_list_empty);
        ((ImageView) holder.itemView.findViewById(R.id.iv_img))
                .setImageResource(netError ? 0 : R.drawable.empty_order);
    }

    /**
     * One order row; MainAdapter shows the same row without the "again" button.
     */
    public static class OrderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_sum)
        LinearLayout ll_sum;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.iv_complaining)
        ImageView iv_complaining;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.ll_amount)
        LinearLayout ll_amount;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_contact_name)
        TextView tv_contact_name;
        @BindView(R.id.tv_contact_address)
        TextView tv_contact_address;
        @BindView(R.id.fl_call_phone)
        FrameLayout fl_call_phone;
        @BindView(R.id.tv_startwork_time)
        TextView tv_startwork_time;
        @BindView(R.id.tv_again)
        TextView tv_again;

        public OrderViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
            // The complaint image never changes between orders, so it is set once here. bind only
            // toggles its visibility.
            iv_complaining.setImageResource(R.drawable.order_complain_select_img);
        }

        /**
         * showAgain controls only the again button. Every other field is filled the same way for
         * both callers.
         */
        public void bind(Context context, OrderBean bean, boolean showAgain) {
            // Builds the title as type name plus bracketed model. Type "A" with model "B" gives
            // "A[B]", and an empty model gives just "A".
            StringBuilder name = new StringBuilder(bean.getDeviceTypeName());
            if (!TextUtils.isEmpty(bean.getDeviceModelName())) {
                name.append("[").append(bean.getDeviceModelName()).append("]");
            }
            tv_name.setText(name);
            // The status badge is hidden when there is no status object. Its text and shape color
            // are only written when one exists.
            tv_status.setVisibility(bean.getStatusObj() == null ? View.GONE : View.VISIBLE);
            if (bean.getStatusObj() != null) {
                tv_status.setText(bean.getStatusObj().getText());
                ViewUtil.setViewShapeColor(tv_status, bean.getStatusObj().getColor());
            }
            iv_complaining.setVisibility(bean.getComplain() != null ? View.VISIBLE : View.GONE);
            tv_desc.setText(bean.getDesc());
            // A zero amount hides the amount block, but the price text is still formatted and set
            // underneath.
            ll_amount.setVisibility(bean.getAmount() != 0 ? View.VISIBLE : View.GONE);
            tv_price.setText(context.getString(R.string.screens_price, StringUtil.formatPrice(bean.getAmount())));
            OrderBean.OrderAddressBean address = bean.getOrderAddress();
            // A missing address blanks both texts, so a reused row never shows the previous
            // order's contact.
            tv_contact_name.setText(address == null ? "" : address.getName());
            tv_contact_address.setText(address == null ? "" : address.getDesc());
            // Without a phone number there is nothing to dial.
            fl_call_phone.setVisibility(address == null || TextUtils.isEmpty(address.getPhone()) ? View.GONE : View.VISIBLE);
            // The start time is shown as month-day hour:minute without the year and passed into
            // the labelled format string.
            tv_startwork_time.setText(context.getString(R.string.screens_startwork_time,
                    DateUtil.getDateToString(bean.getStartWorkTime(), "MM-dd HH:mm")));
            tv_again.setVisibility(showAgain ? View.VISIBLE : View.GONE);
        }
    }
}
