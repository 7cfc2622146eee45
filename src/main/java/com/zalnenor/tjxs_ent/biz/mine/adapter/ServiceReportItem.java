/*
 * Binds one service-report entry to a list row. getItemLayout names the row layout, and convert
 * fills the bound text views from a ReportResponse.DataBean each time a row is bound, then
 * registers the show-order view with the holder for clicks.
 */
package com.zalnenor.tjxs_ent.biz.mine.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ReportResponse;

public class ServiceReportItem extends BaseRViewItem<ReportResponse.DataBean> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_show_order)
    TextView tvShowOrder;


    @Override
    public int getItemLayout() {
        return R.layout.item_service_report;
    }

    @Override
    public void convert(RViewHolder holder, ReportResponse.DataBean data, int position, int itemSize) {
        // The order number is inserted into the srs_pdf format string.
        tvName.setText(tvName.getContext()
                .getString(R.string.srs_pdf, data.getOrderNo()));
        // The finish time is formatted to the minute on a 24-hour clock, so 2 PM reads as 14:00.
        tvDate.setText(DateUtil.getDateToString(data.getFinishTime(), "yyyy-MM-dd HH:mm"));
        // Item names are appended after the dash with no separator: device "Pump" with items
        // ["A","B"] gives "Pump—AB", and an empty list leaves "Pump—".
        StringBuilder desc = new StringBuilder(data.getDeviceTypeName() + "—");
        for (String itemName : data.getItemNames()) {
            desc.append(itemName);
        }

        tvDesc.setText(desc);
        holder.setOnClickListener(tvShowOrder);
    }
}
