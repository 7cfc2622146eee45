/*
 * Renders MonthBean entries as month headers in the order-choosing list. Each header shows the
 * month text, a right-hand icon that reflects whether all of the month's orders are chosen, and an
 * optional year line. Only the month text view is handed to the holder's click handling.
 */
package com.zalnenor.tjxs_ent.biz.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.MonthBean;

public class OrderChooseMonthItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof MonthBean;
    }

    @Override
    public int getItemLayout() {
        return R.layout.order_choose_month;
    }

    @Override
    public void convert(RViewHolder rViewHolder, Object entity, int position, int itemSize) {
        MonthBean monthBean = (MonthBean) entity;
        tvMonth.setText(monthBean.getMonth());
        // Both branches set the icon on each bind, so the icon always matches the current
        // isAllChosen value.
        if (monthBean.isAllChosen()) {
            ViewUtil.setRightIcon(tvMonth, R.drawable.appeal_content_selected);
        } else {
            ViewUtil.setRightIcon(tvMonth, R.drawable.appeal_content_unselect);
        }
        // A year of 0 hides and clears the year line. Any other year is formatted with the
        // invoice_year string; for example, 2023 fills its placeholder.
        if (monthBean.getYear() != 0) {
            tvYear.setVisibility(View.VISIBLE);
            tvYear.setText(String.format(EntApp.getInstance().getApplication().getResources().getString(R.string.invoice_year), monthBean.getYear()));
        } else {
            tvYear.setText("");
            tvYear.setVisibility(View.GONE);
        }
        rViewHolder.setOnClickListener(tvMonth);
    }
}
