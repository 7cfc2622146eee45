/*
 * Renders one province row: its name plus a nested vertical list of its cities. Each city is drawn
 * by ContractAreaChildView, which in turn lists that city's counties. The context passed to the
 * constructor is kept only to build the nested list's layout manager.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs_ent.model.AreaBean;

public class ContractAreaView extends BaseRViewItem<AreaBean> {

    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.rcv_contract_area_child)
    RecyclerView rcv_child;

    private Context mContext;

    public ContractAreaView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_contract_area;
    }

    @Override
    public void convert(final RViewHolder holder, final AreaBean entity, int position, int itemSize) {
        tv_province.setText(entity.getName());
        // A province with cities shows the nested list, and one without cities hides it, so the
        // row is just the name.
        if (entity.getChildren().size() > 0) {
            rcv_child.setVisibility(View.VISIBLE);
            // Every bind installs a new layout manager and adapter, so a recycled row shows the
            // current province's cities instead of the previous ones.
            rcv_child.setLayoutManager(new LinearLayoutManager(mContext));
            RVAdapter<AreaBean> mAdapter = new RVAdapter<>(new ContractAreaChildView());
            rcv_child.setAdapter(mAdapter);
            mAdapter.setDatas(entity.getChildren());

        } else {
            rcv_child.setVisibility(View.GONE);

        }

    }
}
