/*
 * Lists the user's service reports in a paged pull-to-refresh list backed by the service reports
 * presenter, with an optional search keyword. Refresh, load-more, the clear button and search
 * events all lead to requestData. That method resets or advances the page counter and asks the
 * presenter for the page, and the presenter answers through onRequestReportsSuccess or showError.
 * isRefresh and page are shared between a request and its callback, and the callback uses them to
 * decide whether to replace or append rows and whether to roll the page back. Search text arrives
 * over the event bus from the shared search screen, tagged with superior value 2.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs_ent.biz.mine.adapter.ServiceReportItem;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.order.PreviewPDFReportActivity;
import com.zalnenor.tjxs_ent.event.CommonSearchEvent;
import com.zalnenor.tjxs_ent.http.config.ApiHost;
import com.zalnenor.tjxs_ent.http.model.response.ReportResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.BaseSearchParam;
import com.zalnenor.tjxs_ent.presenter.contract.ServiceReportsContract;
import com.zalnenor.tjxs_ent.presenter.impl.ServiceReportsPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

// 我的服务报告
public class ServiceReportsActivity extends BaseActivity implements ServiceReportsContract.View {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.fl_clear_search)
    FrameLayout fl_clear_search;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private RVAdapter<ReportResponse.DataBean> mAdapter;
    /**
     * Set by requestData and read by both callbacks to choose between replacing and appending
     * rows, and to decide whether to undo a page increment.
     */
    private boolean isRefresh;
    /**
     * Zero-based index of the last requested page. A failed load-more decrements it, so the next
     * attempt asks for the same page again.
     */
    private int page;
    /**
     * Current keyword, passed to the presenter as it is. It stays null until a search event or the
     * clear button sets it.
     */
    private String searchStr;

    @Inject
    ServiceReportsPresenterImpl mServiceReportsPresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ServiceReportsActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_service_reports;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mServiceReportsPresenter.attachView(this);
        // Registering here and unregistering in onDestroyActivity lets onSearchEvent receive
        // search results for as long as the screen exists.
        EntLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.srs_name);
        initRefresh();
        iniRecyclerView();
        setTargetView(mRecyclerView);
        // autoRefresh fires the onRefresh listener, which makes the first request for page 0.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mServiceReportsPresenter.detachView();
        EntLib.eventUnRegister(this);
    }

    @OnClick({R.id.tv_top_back, R.id.fl_clear_search, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.fl_clear_search:
                // Clearing the keyword and then refreshing reloads the unfiltered list from page
                // 0.
                searchStr = "";
                tvSearch.setText(searchStr);
                fl_clear_search.setVisibility(View.GONE);
                mRefreshLayout.autoRefresh();
                break;
            case R.id.tv_search:
                BaseSearchParam param = new BaseSearchParam();
                param.setHintStr(getString(R.string.srs_search_tips));
                // Tags the search with 2 so that onSearchEvent can pick out the results meant for
                // this screen; the current keyword is prefilled.
                param.setSuperior(2);
                param.setDefaultStr(searchStr);
                BaseSearchActivity.start(this, param);
                break;
        }
    }

    private void iniRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new ServiceReportItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                long orderNo = mAdapter.getData(position).getOrderNo();
                // Appends the report download path, minus its first character, to the base URL and
                // adds the row's order number as a query parameter. For order 123 the URL ends
                // with ?orderNo=123.
                String url = HttpManager.getBaseUrl() + ApiHost.REPORT_DOWNLOAD.substring(1) + "?orderNo=" + orderNo;
                PreviewPDFReportActivity.startForDownload(ServiceReportsActivity.this, url);
            }
        });
        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                // A child-view click opens the order detail for that row's order instead of the
                // report.
                long orderNo = mAdapter.getData(position).getOrderNo();
                OrderDetActivity.start(ServiceReportsActivity.this,orderNo);
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
    }

    /**
     * Example: after a refresh, page is 0. Two load-mores then request pages 1 and 2, and if page
     * 2 fails, showError sets page back to 1.
     */
    private void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh)
            page = 0;
        else
            page += 1;
        mServiceReportsPresenter.getReports(searchStr,page);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
        // Ends the refresh or load-more animation that matches the kind of request that failed.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (!isRefresh)
            page -= 1;
        // The full-screen network error replaces the list only when the reports search request
        // failed with this particular error code and no rows are loaded yet. Otherwise the toast
        // alone reports the error and existing rows stay visible.
        if (TextUtils.equals(e.getUrl(),"/order/sr/search2ent") && e.getErrorCode() == -9990001 && mAdapter.getDatas().size() == 0) {
            showNetError();
        }
    }

    @Override
    public void onRequestReportsSuccess(ReportResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A null response always shows the empty view, and so does an empty first page. An empty
        // load-more page falls through and appends nothing.
        if (response == null || (isRefresh && response.getData().size() == 0)){
            showEmptyError();
            return;
        }
        showContent();
        if (isRefresh) {
            mAdapter.setDatas(response.getData());
        } else {
            mAdapter.addData(response.getData());
        }
        // Load-more stays enabled while fewer rows are shown than the server's total. For example,
        // 40 rows loaded of a total of 45 keeps it on, and reaching 45 turns it off.
        mRefreshLayout.setEnableLoadMore(mAdapter.getDatas().size() < response.getTotal());
    }

    @Subscribe
    public void onSearchEvent(CommonSearchEvent event) {
        // Only events tagged 2 belong to this screen. The value is trimmed, the clear button is
        // shown only for a non-empty keyword, and the list then reloads from page 0.
        if (event.getSuperior() == 2) {
            searchStr = event.getValue().trim();
            tvSearch.setText(searchStr);
            if (!TextUtils.isEmpty(searchStr))
                fl_clear_search.setVisibility(View.VISIBLE);
            else
                fl_clear_search.setVisibility(View.GONE);
            mRefreshLayout.autoRefresh();
        }
    }

}
