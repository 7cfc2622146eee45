/*
 * Renders one order history entry as a list row: convert fills the bound views of the
 * item_order_history layout from a DataBean. It joins the device type names with buildDeviceName,
 * formats the order number, picks an engineer label or a pending label, and formats the creation
 * time down to the minute.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.OrderHistoryResponse;

/**
 * 订单历史记录列表项
 */

public class OrderHistoryView extends BaseRViewItem<OrderHistoryResponse.DataBean> {

    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_order_no)
    RoundTextView tvOrderNo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_eng)
    TextView tvEng;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public int getItemLayout() {
        return R.layout.item_order_history;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, OrderHistoryResponse.DataBean entity, int position, int itemSize) {

        tvDeviceName.setText(buildDeviceName(entity));
        //订单Id
        tvOrderNo.setText(String.format("ID:%d", entity.getOrderNo()));
        //订单描述
        tvDesc.setText(entity.getDesc());
        //订单工程师
        tvEng.setText(entity.getUserOrder() != null && !TextUtils.isEmpty(entity.getUserOrder().getName())
                ? String.format("工程师-%s", entity.getUserOrder().getName()) : "待接单");
        tvTime.setText(DateUtil.getDateToString(entity.getCtime(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * 构建设备名称
     *
     * @param data 订单历史记录数据
     * @return 设备名称组合
     */
    private String buildDeviceName(OrderHistoryResponse.DataBean data) {
        StringBuilder sb = new StringBuilder();
        // An empty list returns "" early, so the device name view is cleared rather than left with
        // a recycled value.
        if (data.getDeviceTypeNames().size() == 0) {
            return sb.toString();
        }
        // The separator goes before every name except the first, so ["A","B","C"] yields "A & B &
        // C" and ["A"] yields just "A".
        for (int i = 0; i < data.getDeviceTypeNames().size(); i++) {
            if (i == 0) {
                sb.append("");
            } else {
                sb.append(" & ");
            }
            sb.append(data.getDeviceTypeNames().get(i));
        }
        return sb.toString();
    }

}
