/*
 * Renders selectable orders in a mixed list where other entry types, such as month headers, sit
 * between runs of orders. Each bind sets the card piece from the neighbouring entries, shows a
 * selected or unselected icon from the bean's chosen flag, and fills in the title, time, amount
 * and payment method. Last, it hands the container to the holder's click handling.
 * setItemBackgroundResource reads the adapter's data list, so the position must index that list.
 */
package com.zalnenor.tjxs_ent.biz.invoice.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceOrderChooseBean;

import java.util.List;

public class OrderChooseItem extends BaseRViewItem<Object> {

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.tv_chosen_icon)
    TextView tvChosen;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.line_bottom)
    View lineBottom;

    @Override
    public int getItemLayout() {
        return R.layout.item_order_choose;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        // Only order beans are claimed; this is the same test the background logic uses to find
        // the edges of a run.
        return entity instanceof InvoiceOrderChooseBean;
    }

    @Override
    public void convert(RViewHolder rViewHolder, Object entity, int position, int itemSize) {
        // The background depends only on the position and its neighbours, not on this bean, so it
        // can run before the cast.
        setItemBackgroundResource(rViewHolder, position);

        InvoiceOrderChooseBean bean = (InvoiceOrderChooseBean) entity;

        // Both branches set an icon on every bind, so a reused row never keeps the previous
        // entry's selection state.
        if (bean.isChosen()) {
            ViewUtil.setLeftIcon(tvChosen, R.drawable.appeal_content_selected, 0);
        } else {
            ViewUtil.setLeftIcon(tvChosen, R.drawable.appeal_content_unselect, 0);
        }
        String orderName = bean.getOrderName();
        // The title is the text before the first "#", so "Coffee#A12" shows "Coffee". A null or
        // empty name skips the assignment.
        if (!TextUtils.isEmpty(orderName)) {
            String[] split = orderName.split("#");
            if (split != null && split.length > 0) {
                tvTitle.setText(split[0]);
            }
        }
        tvDate.setText(DateUtil.getDateToString(bean.getOrderTime(), "yyyy-MM-dd HH:mm"));
        tvMoney.setText("￥" + StringUtil.formatPrice(bean.getAmount()));
        String payName;
        int resId;
        // Codes 21–29 are WeChat Pay and 11–19 are Alipay. Everything else, including the
        // boundaries 10, 20 and 30, shows the credit-balance label.
        if (bean.getPayWay() > 20 && bean.getPayWay() < 30) {
            payName = "微信支付";
            resId = R.drawable.icon_wechat_pay;
        } else if (bean.getPayWay() > 10 && bean.getPayWay() < 20) {
            payName = "支付宝支付";
            resId = R.drawable.icon_zhufubao_pay;
        } else {
            payName = "授信余额支付";
            resId = R.drawable.icon_credit_pay;
        }
        tvPayType.setText(payName);
        ViewUtil.setLeftIcon(tvPayType, resId, 5);
        // The whole card is registered for clicks, so a tap anywhere on the row goes through the
        // holder's listener.
        rViewHolder.setOnClickListener(clContainer);
    }

    /**
     * With data [month, A, B, C, month, D], A is top, B is middle, C is bottom, and D is both top
     * and bottom.
     */
    private void setItemBackgroundResource(RViewHolder rViewHolder, int pos) {
        List<Object> datas = rViewHolder.getAdapter().getDatas();
        int size = datas.size();
        // The first entry has no order before it, so index -1 is never read.
        boolean top = pos == 0 || !(datas.get(pos - 1) instanceof InvoiceOrderChooseBean);

        // Checking pos == size - 1 first keeps the last entry from reading index pos + 1.
        if (top && (pos == size - 1 || !(datas.get(pos + 1) instanceof InvoiceOrderChooseBean))) {
            //既是顶部，又是底部
            clContainer.setBackgroundResource(R.drawable.shape_order_item);
            // The divider appears only when another order follows in the same run.
            lineBottom.setVisibility(View.GONE);
            return;
        }

        if (top) {
            //是顶部，但不是底部
            clContainer.setBackgroundResource(R.drawable.shape_order_item_top);
            lineBottom.setVisibility(View.VISIBLE);
            return;
        }

        if (pos == size - 1 || !(datas.get(pos + 1) instanceof InvoiceOrderChooseBean)) {
            //是底部，但不是顶部
            clContainer.setBackgroundResource(R.drawable.shape_order_item_bottom);
            lineBottom.setVisibility(View.GONE);
            return;
        }

        //中间部分
        clContainer.setBackgroundColor(EntApp.getInstance().getApplication().getResources().getColor(R.color.white));
        lineBottom.setVisibility(View.VISIBLE);
    }
}
