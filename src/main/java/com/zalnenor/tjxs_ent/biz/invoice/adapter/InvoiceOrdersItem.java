/*
 * Renders invoice-order entries in a mixed list where other entry types, such as year headers, sit
 * between runs of orders. convert fills in the title, time, amount and payment method.
 * setItemBackgroundResource then checks the neighbouring entries in the adapter's data list, so
 * each unbroken run of orders is drawn as one grouped card. The position passed to convert must
 * index that same list.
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

public class InvoiceOrdersItem extends BaseRViewItem<Object> {

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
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
    public boolean isItemView(Object entity, int position) {
        // The same instanceof test is used in the background logic to decide where a run of orders
        // starts and ends.
        return entity instanceof InvoiceOrderChooseBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_invoice_orders;
    }

    @Override
    public void convert(RViewHolder rViewHolder, Object entity, int position, int itemSize) {
        InvoiceOrderChooseBean bean = (InvoiceOrderChooseBean) entity;
        setItemBackgroundResource(rViewHolder, position);
        // The title is the text before the first "#", so "Coffee#A12" shows "Coffee". A null or
        // empty name skips the title assignment entirely.
        String orderName = bean.getOrderName();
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
        // Pay codes 21–29 map to WeChat Pay and 11–19 to Alipay. Every other value, including 10,
        // 20 and 30, falls through to the credit-balance label. For example, 25 gives WeChat and
        // 20 gives credit.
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
    }

    /**
     * Picks the card piece from the two neighbours. With data [year, A, B, C, year, D], A is top,
     * B is middle, C is bottom, and D is both top and bottom.
     */
    private void setItemBackgroundResource(RViewHolder rViewHolder, int pos) {
        List<Object> datas = rViewHolder.getAdapter().getDatas();
        int size = datas.size();
        // The first entry has no order before it, so index -1 is never read.
        boolean top = pos == 0 || !(datas.get(pos - 1) instanceof InvoiceOrderChooseBean);

        // The pos == size - 1 test is evaluated before datas.get(pos + 1), so the last entry never
        // reads past the end of the list.
        if (top && (pos == size - 1 || !(datas.get(pos + 1) instanceof InvoiceOrderChooseBean))) {
            //既是顶部，又是底部
            clContainer.setBackgroundResource(R.drawable.shape_order_item);
            // The divider shows only when another order follows in the same run, which is why the
            // single and bottom cases hide it.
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
