/*
 * Renders one bill-list row for a payment entry into item_bill_pay, chosen by isItemView for
 * entries whose type object has value 21. convert shows the type object's text as the title, the
 * formatted total amount, and the total, normal and refund order counts.
 */
package com.zalnenor.tjxs_ent.biz.bill.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;

public class BillPayView extends BaseRViewItem<BillEntContractListResponse.DataBean> {
    private Context mContext;
    @BindView(R.id.tv_pay_title)
    TextView tv_pay_title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_type_num)
    TextView tv_order_type_num;

    public BillPayView(Context context){
        mContext = context;
    }


    @Override
    public boolean isItemView(BillEntContractListResponse.DataBean entity, int position) {
        return entity.getTypeObj()!= null && entity.getTypeObj().getValue() == 21;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bill_pay;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, BillEntContractListResponse.DataBean entity, int position, int itemSize) {
        // Falls back to an empty title when the type object is null, so convert does not depend on
        // isItemView having filtered the entry.
        tv_pay_title.setText(entity.getTypeObj()==null?"":entity.getTypeObj().getText());
        tv_amount.setText(StringUtil.formatPrice(entity.getTotalAmount()));
        tv_order_num.setText(String.format("工单总数：%d单", entity.getOrderNum()));
        // Both counts go through %d positional placeholders; for example, 3 normal and 2 refund
        // orders fill them in that order.
        tv_order_type_num.setText(String.format("正常工单：%1$d单 退款工单：%2$d单",entity.getOrderNormalNum(),entity.getOrderRefundNum()));
    }
}
