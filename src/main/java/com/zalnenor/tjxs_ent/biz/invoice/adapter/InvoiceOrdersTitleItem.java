/*
 * Renders the Integer entries of the invoice-order list as year headers. isItemView claims only
 * Integer values, and convert shows the year only when it is nonzero.
 */
package com.zalnenor.tjxs_ent.biz.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;

public class InvoiceOrdersTitleItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month_space)
    TextView tvMonthSpace;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof Integer;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_invoice_orders_title;
    }

    @Override
    public void convert(RViewHolder rViewHolder, Object entity, int position, int itemSize) {
        // The value is unboxed from the Integer that isItemView accepted.
        int year = (int) entity;
        // A year of 0 hides the year text and clears it. Any other value fills the invoice_year
        // format string; for example, 2023 is substituted into its placeholder.
        tvYear.setVisibility(year == 0 ? View.GONE : View.VISIBLE);
        if (year != 0) {
            tvYear.setText(String.format(EntApp.getInstance().getApplication().getResources().getString(R.string.invoice_year), year));
        } else {
            tvYear.setText("");
        }
    }
}
