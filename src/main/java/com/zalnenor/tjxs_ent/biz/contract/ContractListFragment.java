/*
 * Shows one paged list of contracts filtered by a status value, and each row opens
 * ContractDetailActivity for that contract. newInstance stores the status in the arguments,
 * onCreateFragment reads it back, and initInject attaches the injected presenter before
 * initEventAndData starts the first refresh. Refresh and load-more go through requestData, and the
 * presenter replies through showContractList or showError, which use isRefresh to replace or
 * append rows and to undo a failed page step.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseFragment;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.contract.adapter.ContractListView;
import com.zalnenor.tjxs_ent.http.model.response.ContractListResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ContractListContract;
import com.zalnenor.tjxs_ent.presenter.impl.ContractListPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContractListFragment extends BaseFragment implements ContractListContract.View {

    //~~ extra

    private static final String EXTRA_STATUS = "extra_status";

    //~~ value

    @Inject
    ContractListPresenterImpl mContractListPresenter;

    @BindView(R.id.rcv_contract_list ) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_contract_list) SmartRefreshLayout mRefreshLayout;

    /**
     * Row rendering is delegated to ContractListView, and getData(position) hands back the bean
     * for a clicked row.
     */
    private RVAdapter<ContractListResponse.DataBean> mAdapter;
    /**
     * Rows kept after the last refresh, compared with the server total to decide whether load-more
     * stays on.
     */
    private List<ContractListResponse.DataBean> mDataList = new ArrayList<>();

    /**
     * mPage is the zero-based page sent to the presenter; mStatus is the filter passed to every
     * request.
     */
    private int mPage = 0,
                mStatus;

    private boolean isRefresh = true;

    //~~ method

    public static ContractListFragment newInstance(int status) {
        ContractListFragment fragment = new ContractListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
        // Falls back to -1 when the fragment was created without arguments, for example not
        // through newInstance.
        mStatus = getArguments() != null ? getArguments().getInt(EXTRA_STATUS) : -1;
    }

    @Override public int getLayout() {
        return R.layout.fragment_contract_list;
    }

    @Override public void initInject() {
        super.initInject();
        // The component must inject before attachView, because the presenter field is only set by
        // that injection.
        getFragmentComponent().inject(this);
        mContractListPresenter.attachView(this);
    }

    @Override public void initEventAndData() {
        setTargetView(mRecyclerView);
        initRecyclerView();
        // Fires onRefresh, so the first request is for page 0 with the stored status.
        mRefreshLayout.autoRefresh();
    }

    @Override public void onDestroyFragment() {
        super.onDestroyFragment();
        mContractListPresenter.detachView();
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RVAdapter<>(new ContractListView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override public void onItemClick(RVAdapter adapter, View view, int position) {
                // Passes the clicked row's bean, which start() puts into the intent for the detail
                // screen.
                ContractDetailActivity.start(getActivity(), mAdapter.getData(position));
            }
        });
    }

    private void requestData(boolean flag) {
        isRefresh = flag;
        // For example, a refresh followed by one load-more requests pages 0 and then 1.
        if (isRefresh) mPage = 0;
        else ++mPage;
        mContractListPresenter.getContractList(mStatus, mPage);
    }

    private void setRecycerData(ContractListResponse data) {
        // Only an empty first page shows the empty state and turns load-more off; an empty
        // load-more page goes to the else branch.
        if (isRefresh && (data == null || data.getData().size() == 0)) {
            mDataList.clear();
            showEmptyError("~~暂时没有合同哦~~", 0);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            showContent();
            if (isRefresh) {
                mDataList.clear();
                mDataList.addAll(data.getData());
                mAdapter.setDatas(mDataList);
            } else {
                mAdapter.addData(data.getData());
            }
            // Load-more stays enabled while the kept row count is below data.getTotal(); for
            // example, 20 rows of 20 turns it off.
            mRefreshLayout.setEnableLoadMore(mDataList.size() < data.getTotal());
        }
    }

    //~~ implement

    @Override public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // The step back is guarded, so mPage never drops below 0, even if a failure arrives while
        // the page is already 0.
        if (!isRefresh && mPage > 0) --mPage;
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());

        // Only this endpoint with this error code clears the rows and shows the network-error
        // view; other failures keep the list and show just the toast.
        if (e.getUrl().equals("/ent/contract/list") &&
                e.getErrorCode() == -9990001) {
            mDataList.clear();
            showNetError();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override public void showContractList(ContractListResponse response) {
        // The animation is finished first, using isRefresh, and then the rows are replaced or
        // appended.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecycerData(response);
    }
}
