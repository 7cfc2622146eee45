/*
 * Renders one bill-list row for a contract entry into item_bill_contract. isItemView accepts only
 * entries whose type object is present with value 11. convert then fills the bound TextViews from
 * the entry, and BillDataUtil builds the device and area text from the entry's contract
 * agreements.
 */
package com.zalnenor.tjxs_ent.biz.bill.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.biz.bill.BillDataUtil;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;

public class BillContractView extends BaseRViewItem<BillEntContractListResponse.DataBean> {
    private Context mContext;
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_time_range)
    TextView tv_time_range;
    @BindView(R.id.tv_device_type)
    TextView tv_device_type;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    public BillContractView(Context context){
        mContext = context;
    }


    @Override
    public boolean isItemView(BillEntContractListResponse.DataBean entity, int position) {
        // The null check comes first, so an entry without a type object is rejected rather than
        // dereferenced.
        return entity.getTypeObj()!=null && entity.getTypeObj().getValue() == 11;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bill_contract;
    }

    @Override
    public void convert(RViewHolder holder, BillEntContractListResponse.DataBean entity, int position, int itemSize) {
        tv_contract_no.setText(String.format("合同编号：%s",entity.getContractNo()));
        // Both dates use the pattern yyyy.MM.dd: a four-digit year and a two-digit month and day
        // joined by dots. They fill the two positional placeholders of one start-to-end line.
        tv_time_range.setText(String.format("服务周期：%1$s 至 %2$s",
                DateUtil.getDateToString(entity.getStartTime(),"yyyy.MM.dd"),
                DateUtil.getDateToString(entity.getEndTime(),"yyyy.MM.dd")));
        tv_amount.setText(StringUtil.formatPrice(entity.getTotalAmount()));
        tv_device_type.setText(BillDataUtil.getBilDeviceStr(entity.getContractAgreements()));
        tv_area.setText(BillDataUtil.getBillAreaStr(entity.getContractAgreements()));
    }
}
