/*
 * Draws one step of a logistics trace as a timeline row: date and time, the station text, a dot or
 * current-step icon, and a connector line to the next row. Styling depends on position. The row at
 * index curr gets the current icon and dark text, and every other row a plain dot and grey text.
 * The connector depends on whether the row is first, middle or last.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.LogisticTraceResponse;
import com.zalnenor.tjxs_ent.widget.DashedLineView;

public class LogisticStatusItem extends BaseRViewItem<LogisticTraceResponse.TracesBean> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_hour_minute)
    TextView tvHourMinute;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_ver_line)
    TextView tvVerLine;
    @BindView(R.id.tv_ver_line_dash)
    DashedLineView tvVerLineDash;
    @BindView(R.id.tv_status_down)
    TextView tvStatusDown;

    /**
     * Index of the row drawn as the current step. It starts at 0, so the first trace gets the
     * highlight.
     */
    private int curr = 0;

    @Override
    public int getItemLayout() {
        return R.layout.item_logistics_status;
    }

    @Override
    public void convert(RViewHolder holder, LogisticTraceResponse.TracesBean entity, int position, int itemSize) {
        holder.getAdapter().getSingleChosenPosition();
        String time = entity.getAcceptTime();
        // Without an accept time both date views are hidden. Otherwise they are made visible
        // again, because row views are recycled.
        if (TextUtils.isEmpty(time)) {
            tvHourMinute.setVisibility(View.GONE);
            tvMonth.setVisibility(View.GONE);
        } else {
            tvHourMinute.setVisibility(View.VISIBLE);
            tvMonth.setVisibility(View.VISIBLE);
            // The time must be in yyyy-MM-dd HH:mm:ss form. It is split into MM-dd for tvMonth and
            // HH:mm for tvHourMinute. If parsing fails, both views stay visible with whatever text
            // they held before.
            try {
                String month = DateUtil.string2String(time, "yyyy-MM-dd HH:mm:ss", "MM-dd");
                String hourMinute = DateUtil.string2String(time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                tvHourMinute.setText(hourMinute);
                tvMonth.setText(month);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setImgRes(position, curr, itemSize, holder.getAdapter().getSingleChosenPosition() != -1);
        tvStatusDown.setText(entity.getAcceptStation());
        // Connector rule: the last row has none, the first row a dashed line, and any other row a
        // solid line. With itemSize 3, row 0 is dashed, row 1 solid and row 2 bare. A single row
        // is both first and last, so it shows none.
        if (position == itemSize - 1) {
            tvVerLine.setVisibility(View.GONE);
            tvVerLineDash.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                tvVerLine.setVisibility(View.GONE);
                tvVerLineDash.setVisibility(View.VISIBLE);
            } else {
                tvVerLine.setVisibility(View.VISIBLE);
                tvVerLineDash.setVisibility(View.GONE);
            }
        }

        // Both branches set all four colours, since a recycled row may still carry the other
        // state's colour.
        if (position == curr) {
            int color = tvHourMinute.getContext().getResources().getColor(R.color.color_333333);
            tvHourMinute.setTextColor(color);
            tvMonth.setTextColor(color);
            tvStatus.setTextColor(color);
            tvStatusDown.setTextColor(color);
        } else {
            int color = tvHourMinute.getContext().getResources().getColor(R.color.color_999999);
            tvHourMinute.setTextColor(color);
            tvMonth.setTextColor(color);
            tvStatus.setTextColor(color);
            tvStatusDown.setTextColor(color);
        }
    }

    /**
     * The icon depends only on whether pos equals curr.
     */
    private void setImgRes(int pos, int curr, int itemSize, boolean isDone) {
        if (pos == curr) {
            ivImg.setImageResource(R.drawable.logistic_curr);
        } else {
            ivImg.setImageResource(R.drawable.shape_logistic_point);
        }
    }
}
