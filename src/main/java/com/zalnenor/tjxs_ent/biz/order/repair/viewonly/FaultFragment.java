/*
 * Shows a titled list of fault entries in a vertical RecyclerView and lets the user append blank
 * entries unless it is in view-only mode. One factory sets the view-only flag and the other sets
 * the fault type given to each appended entry. initEventAndData reads both back and builds the
 * adapter, and the host later reads or replaces the list through getFaultData and setFaultData.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseFragment;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.adapter.FaultItem;
import com.zalnenor.tjxs_ent.http.model.response.FaultItems;

import java.util.List;

public class FaultFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_name)
    TextView tvName;

    private RVAdapter<FaultItems> mAdapter;
    private long serviceId;
    private boolean viewOnly;
    private int type;

    /**
     * Leaves "type" unset, so initEventAndData reads it back as 0 and every appended entry carries
     * type 0.
     */
    public static FaultFragment newInstance(String left, boolean VO) {
        FaultFragment fragment = new FaultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("left_txt", left);
        bundle.putBoolean("viewOnly", VO);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves "viewOnly" unset, so Bundle.getBoolean returns false and the add button stays
     * visible.
     */
    public static FaultFragment newInstance(String left, int type) {
        FaultFragment fragment = new FaultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("left_txt", left);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_fault;
    }

    @Override
    public void initEventAndData() {
        if (getArguments() != null) {
            String tvLeftStr = getArguments().getString("left_txt");
            viewOnly = getArguments().getBoolean("viewOnly");
            type = getArguments().getInt("type");
            tvName.setText(tvLeftStr);
            ivAdd.setVisibility(viewOnly ? View.GONE : View.VISIBLE);
        }
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The view-only flag reaches the row binder only here, when it is constructed.
        mAdapter = new RVAdapter<>(new FaultItem(viewOnly));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        FaultItems faultItems = new FaultItems();
        faultItems.setType(type);
        // Appends an entry stamped with this fragment's type and redraws the whole list; two
        // entries become three, with the new one last.
        mAdapter.getDatas().add(faultItems);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * mAdapter is assigned in initEventAndData, so this method and setFaultData throw
     * NullPointerException if they are called before the view is set up.
     */
    public List<FaultItems> getFaultData() {
        return mAdapter.getDatas();
    }

    public void setFaultData(List<FaultItems> data) {
        mAdapter.setDatas(data);
    }

    public void setServiceID(long serviceID) {
        this.serviceId = serviceID;
    }
}
