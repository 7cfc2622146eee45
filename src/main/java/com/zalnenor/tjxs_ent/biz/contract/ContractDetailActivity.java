/*
 * Shows one contract's header fields and a paged list of its configuration entries, fetched
 * through an injected presenter. start() passes the contract bean as an extra, and initInject
 * attaches this view to the presenter before initEventAndData reads the extra, fills the header
 * and starts a refresh. Refresh and load-more both go through requestData, which sets isRefresh
 * and mPage before calling the presenter. The presenter answers through showContractDetConfig or
 * showError, which read isRefresh to decide whether to replace or append rows and whether to step
 * the page back.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.contract.adapter.ContractDetAdapter;
import com.zalnenor.tjxs_ent.http.model.response.ContractDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.ContractListResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ContractDetContract;
import com.zalnenor.tjxs_ent.presenter.impl.ContractDetPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContractDetailActivity extends BaseActivity implements ContractDetContract.View {

    //~~ extra

    private final static String EXTRA_BEAN = "extra_bean";

    //~~ value

    @Inject
    ContractDetPresenterImpl mContractDetPresenter;

    /**
     * Filled by view binding from the layout returned by getLayout, so these are null until
     * binding has run.
     */
    @BindView(R.id.tv_top_title) TextView tv_title;
    @BindView(R.id.tv_id) TextView tv_id;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.rcv_contract_detail) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_contract_detail) SmartRefreshLayout mRefreshLayout;

    private ContractDetAdapter mAdapter;
    /**
     * Rows kept after the last refresh; it is cleared on an empty first page or a network error,
     * and its size is compared with the server total to decide whether load-more stays on.
     */
    private List<BaseRecyclerData> mDataList = new ArrayList<>();
    /**
     * Contract read from the launching intent; when it is null, the header stays blank and
     * requestData sends no request.
     */
    private ContractListResponse.DataBean mInfoBean;

    /**
     * Zero-based page index sent to the presenter: reset to 0 on refresh, raised before each
     * load-more and lowered again when that request fails.
     */
    private int mPage = 0;

    /**
     * Kind of the request in flight, set by requestData and read by both presenter callbacks.
     */
    private boolean isRefresh = true;

    //~~ method

    public static void start(Activity activity, ContractListResponse.DataBean bean) {
        // The bean is read back with getParcelableExtra in initEventAndData, so it has to travel
        // as a Parcelable under the same key.
        Intent intent = new Intent(activity, ContractDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override public int getLayout() {
        return R.layout.activity_contract_detail;
    }

    @Override public void initInject() {
        super.initInject();
        // Injection has to come before attachView, because mContractDetPresenter is only set once
        // the component has injected it.
        getActivityComponent().inject(this);
        mContractDetPresenter.attachView(this);
    }

    @Override public void initEventAndData() {
        tv_title.setText("合同详情");
        setTargetView(mRecyclerView);
        // The bean is read before initInfo and autoRefresh because both rely on it; autoRefresh
        // fires onRefresh, which makes the first request for page 0.
        mInfoBean = getIntent().getParcelableExtra(EXTRA_BEAN);
        initInfo();
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    @Override public void onDestroyActivity() {
        super.onDestroyActivity();
        // Releases the view attached in initInject.
        mContractDetPresenter.detachView();
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    private void initInfo() {
        if (mInfoBean != null) {
            tv_id.setText(mInfoBean.getNo());
            tv_name.setText(mInfoBean.getName());
            // Start and end values go through DateUtil with the pattern yyyy-MM-dd and are joined
            // into one range string.
            tv_time.setText(String.format("%s 至 %s",
                    DateUtil.getDateToString(mInfoBean.getStartTime(), "yyyy-MM-dd"),
                    DateUtil.getDateToString(mInfoBean.getEndTime(), "yyyy-MM-dd")));
        }
    }

    private void initRecyclerView() {
        // Pull-down maps to requestData(true) and pull-up maps to requestData(false).
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContractDetAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Dispatch is on the id of the clicked child view, so only clicks the adapter
                // reports from ll_sum or tv_area do anything, and other ids are ignored.
                switch (view.getId()) {
                    case R.id.ll_sum:
                        // The instanceof check skips rows whose payload is some other type, so the
                        // cast below cannot fail.
                        if (mAdapter.getData(position).getData() instanceof ContractDetResponse.DataBean) {
                            ContractConfigActivity.start(ContractDetailActivity.this,
                                    (ContractDetResponse.DataBean) mAdapter.getData(position).getData());
                        }
                        break;
                    case R.id.tv_area:
                        if (mAdapter.getData(position).getData() instanceof ContractDetResponse.DataBean) {
                            // Only this entry's grant areas are passed on, not the whole entry.
                            AreaDetActivity.start(ContractDetailActivity.this,
                                    ((ContractDetResponse.DataBean) mAdapter.getData(position).getData()).getGrantAreas());
                        }
                        break;
                }
            }
        });
    }

    private void requestData(boolean flag) {
        isRefresh = flag;
        if (mInfoBean == null) {
            // With no contract there is nothing to fetch, so the refresh or load-more animation is
            // ended at once and does not spin forever.
            ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        } else {
            // For example, a refresh followed by two load-mores sends pages 0, 1 and 2.
            if (isRefresh) mPage = 0;
            else ++mPage;
            mContractDetPresenter.getContractDetConfig(mInfoBean.getId(), mPage);
        }
    }

    private void setRecyclerData(ContractDetResponse response) {
        // Only an empty first page shows the empty state; an empty load-more page goes to the else
        // branch.
        if (isRefresh && (response == null || response.getData().size() == 0)) {
            mDataList.clear();
            showEmptyError("暂无配置项信息", 0);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            showContent();
            if (isRefresh) {
                mDataList.clear();
                mDataList.addAll(ListUtil.getData(response.getData()));
                mAdapter.setData(mDataList);
            } else {
                mAdapter.addData(ListUtil.getData(response.getData()));
            }
            // Load-more stays enabled while the kept row count is below the server total; for
            // example, 10 rows of 25 keeps it on.
            mRefreshLayout.setEnableLoadMore(mDataList.size() < response.getTotal());
        }
    }

    //~~ implement

    @Override public void showError(RxException e) {
        // Ends whichever animation the failed request started, using isRefresh.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // Undoes the increment that requestData made, so the next load-more asks for the same page
        // again.
        if (!isRefresh) --mPage;
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());

        // Only this endpoint with this error code swaps the list for the network-error view; any
        // other failure leaves the current rows and shows just the toast.
        if (e.getUrl().equals("/admin/ent/contract/agreement/list") &&
                e.getErrorCode() == -9990001) {
            mDataList.clear();
            showNetError();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override public void showContractDetConfig(ContractDetResponse response) {
        // The animation is finished before the rows are applied, using the same isRefresh flag
        // that setRecyclerData reads.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }
}
