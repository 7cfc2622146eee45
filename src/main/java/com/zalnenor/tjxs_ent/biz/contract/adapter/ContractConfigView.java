/*
 * Renders one configuration row: the device type name, the service name, and a multi-line fee
 * summary built from the row's list of fees.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ContractConfigResponse;

import java.util.List;

public class ContractConfigView extends BaseRViewItem<ContractConfigResponse.DataBean> {

    @BindView(R.id.tv_device_type)
    TextView tv_device_type;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_fees)
    TextView tv_fees;


    @Override
    public int getItemLayout() {
        return R.layout.item_contract_config;
    }

    @Override
    public void convert(final RViewHolder holder, final ContractConfigResponse.DataBean entity, int position, int itemSize) {
        tv_device_type.setText(entity.getDeviceTypeName());
        tv_service_type.setText(entity.getServiceName());
        tv_fees.setText(getFeesStr(entity.getFees()));
    }

    /**
     * 配置费用
     *
     * @param datas
     */
    private String getFeesStr(List<ContractConfigResponse.FeesBean> datas) {
        StringBuilder builder = new StringBuilder();
        // Each fee becomes one line of the form "name：valueunit". For example, a fee with type
        // name X, value 10 and unit U gives "X：10U", and two fees give "X：10U\nY：5U".
        if (datas != null && datas.size() > 0) {
            for (ContractConfigResponse.FeesBean bean : datas) {
                builder.append(bean.getOrderSettleTypeName()).append("：").
                        append(bean.getValue()).append(bean.getUnitName()).append("\n");
            }
        }
        // Removes the newline after the last fee. A null or empty list leaves the builder empty
        // and returns the empty string.
        return TextUtils.isEmpty(builder.toString()) ? "" : builder.substring(0, builder.length() - 1);
    }
}
