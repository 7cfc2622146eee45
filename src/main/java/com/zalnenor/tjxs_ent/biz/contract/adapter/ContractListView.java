/*
 * Renders one row of the contract list: the contract number, its name and its validity period.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.http.model.response.ContractListResponse;

public class ContractListView extends BaseRViewItem<ContractListResponse.DataBean> {

    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;


    @Override
    public int getItemLayout() {
        return R.layout.item_contract_list;
    }

    @Override
    public void convert(final RViewHolder holder, final ContractListResponse.DataBean entity, int position, int itemSize) {
        tv_id.setText(entity.getNo());
        tv_name.setText(entity.getName());
        // Produces "<start> 至 <end>", with each timestamp formatted by DateUtil using the pattern
        // yyyy-MM-dd.
        tv_time.setText(String.format("%s 至 %s", DateUtil.getDateToString(entity.getStartTime(), "yyyy-MM-dd"),
                DateUtil.getDateToString(entity.getEndTime(), "yyyy-MM-dd")));
    }
}
