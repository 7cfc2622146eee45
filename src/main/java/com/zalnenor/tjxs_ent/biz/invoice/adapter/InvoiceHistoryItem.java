/*
 * Renders one invoice-history record as a list row: a ￥-prefixed formatted amount, the creation
 * time to the minute, and a status label whose text and colour depend on the status code.
 * ButterKnife binds the TextView fields from the item_invoice_history layout, so convert only
 * writes to them.
 */
package com.zalnenor.tjxs_ent.biz.invoice.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.SpannableStringUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceHistoryResponse;

public class InvoiceHistoryItem extends BaseRViewItem<InvoiceHistoryResponse.DataBean> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    public int getItemLayout() {
        return R.layout.item_invoice_history;
    }

    @Override
    public void convert(RViewHolder holder, InvoiceHistoryResponse.DataBean data, int position, int itemSize) {
        // The context comes from the row's own view and is used only to resolve the status
        // colours.
        Context context = holder.getmConvertView().getContext();
        String amount = "￥" + StringUtil.formatPrice(data.getAmount());
        // The arguments 0 and 1 cover exactly the single ￥ character at the start of the built
        // string.
        tvAmount.setText(SpannableStringUtil.changeTextSize(amount, 10, 0, 1));
        tvDate.setText(DateUtil.getDateToString(data.getCtime(), "yyyy-MM-dd HH:mm"));
        // Only status 21 gets the issued label in colour 999999; every other value, unknown ones
        // included, gets the in-progress label in ff6633.
        if (data.getStatus() == 21) {
            tvStatus.setText("已开票");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            tvStatus.setText("开票中");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_ff6633));
        }
    }
}
