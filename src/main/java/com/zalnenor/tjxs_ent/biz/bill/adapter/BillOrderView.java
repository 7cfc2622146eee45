/*
 * Renders one bill-list row for a work order into item_bill_order. convert fills the order number,
 * city, device type and a " | "-joined list of service names. It shows the amount as a refund or a
 * charge depending on the order's amount type. The showAmount flag, fixed at construction, hides
 * the amount view for every row this instance renders.
 */
package com.zalnenor.tjxs_ent.biz.bill.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.BillEntOrderListResponse;

import java.util.List;

public class BillOrderView extends BaseRViewItem<BillEntOrderListResponse.DataBean> {
    private Context mContext;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_device_type)
    TextView tv_device_type;
    @BindView(R.id.tv_service_name)
    TextView tv_service_name;

    /**
     * Set once in the constructor; convert hides the amount with GONE, so the view takes no space
     * in the row.
     */
    private boolean showAmount;

    public BillOrderView(Context context, boolean showAmount){
        mContext = context;
        this.showAmount = showAmount;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bill_order;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, BillEntOrderListResponse.DataBean entity, int position, int itemSize) {
        tv_order_no.setText(String.format("工单号：%d", entity.getOrderNo()));
        tv_city.setText(entity.getCityName());
        // Only amount type 2 gets the refund text with a leading plus and the color_ff2400 color.
        // Any other value, unknown ones included, falls to the charge text with a leading minus.
        switch (entity.getAmountType()){
            case 2:
                tv_amount.setText(String.format("退款 +%s", StringUtil.formatPrice(entity.getTotalAmount())));
                tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_ff2400));
                break;
            default:
                tv_amount.setText(String.format("- %s", StringUtil.formatPrice(entity.getTotalAmount())));
                tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
        }
        tv_amount.setVisibility(showAmount? View.VISIBLE : View.GONE);
        tv_device_type.setText(String.format("设备类型: %s", entity.getDeviceTypeName()));
        tv_service_name.setText(String.format("服务事项: %s",buildServiceName(entity.getOrderItems())));
    }

    /**
     * Returns an empty string for a null or empty list. Otherwise it joins the service names in
     * order, putting " | " before every name but the first, so A, B, C gives "A | B | C".
     */
    private String buildServiceName(List<BillEntOrderListResponse.OrderItemsBean> datas){
        String s = "";
        if(datas!=null && datas.size()!=0){
            StringBuilder str = new StringBuilder();
            for(int i=0;datas!=null && i<datas.size();i++){
                str.append(i==0? "" : " | ").append(datas.get(i).getServiceName());
            }
            s = str.toString();
        }
        return s;
    }
}
