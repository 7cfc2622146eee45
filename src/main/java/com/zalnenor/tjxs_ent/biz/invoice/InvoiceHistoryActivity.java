/*
 * Lists past invoices in pages inside a pull-to-refresh layout. A refresh asks the presenter for
 * page 0 and a load-more for the next page. The reply, setInvoiceHistoryData or showError, uses
 * isRefresh to choose between replacing and appending rows and to end the matching refresh
 * animation. Load-more turns off once the list holds as many rows as the server's total. Tapping a
 * row opens its detail by id, and the top-right action opens the order picker.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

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
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.invoice.adapter.InvoiceHistoryItem;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceHistoryResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.InvoiceHistoryContract;
import com.zalnenor.tjxs_ent.presenter.impl.InvoiceHistoryPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

/**
 * Description ：开票历史页面
 */
public class InvoiceHistoryActivity extends BaseActivity implements InvoiceHistoryContract.View {

    /**
     * Set by the generated members injector in initInject.
     */
    @Inject
    InvoiceHistoryPresenterImpl mInvoiceHistoryPresenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds every page loaded since the last refresh.
     */
    private RVAdapter<InvoiceHistoryResponse.DataBean> mAdapter;

    /**
     * Zero-based. A refresh resets it to 0 and each load-more adds 1, so refresh, load-more,
     * load-more requests pages 0, 1 and 2.
     */
    private int page;

    /**
     * Records the mode of the latest request so the callbacks know whether to replace or append
     * rows and which animation to stop.
     */
    private boolean isRefresh;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InvoiceHistoryActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invoice_history;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mInvoiceHistoryPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.invoice_history_title);
        tvTopRight.setText(R.string.invoice_history_top_right);
        setTargetView(mRecyclerView);
        initRecyclerView();
        initRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from page 0 each time this screen receives a new intent.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mInvoiceHistoryPresenter.detachView();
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

        // Triggers onRefresh and thus requestData(true), which is the first load of page 0.
        mRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new InvoiceHistoryItem());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the tapped row.
                InvoiceDetActivity.start(InvoiceHistoryActivity.this,
                        mAdapter.getData(position).getId());
            }
        });
    }

    /**
     * Moves page before the request is sent. showError steps it back when a load-more fails, so
     * the same page is retried.
     */
    public void requestData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            this.page = 0;
        } else {
            page = page + 1;
        }

        mInvoiceHistoryPresenter.getInvoiceHistory(page);

    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // a failed load-more retries the same page next time
        if (!isRefresh && page > 0) {
            page = page - 1;
        }
        // network failure on the history request shows the net error view
        if ("/user/invoice/history".equals(e.getUrl()) && e.getErrorCode() == -9990001) {
            showNetError();
        }
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void setInvoiceHistoryData(InvoiceHistoryResponse response) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);

        // A null response shows the empty view and leaves the rows and the load-more state
        // unchanged.
        if (response == null) {
            showEmptyError();
        } else {
            showContent();
            // A refresh swaps in the new page; a load-more appends it to the rows already shown.
            if (isRefresh) {
                mAdapter.setDatas(response.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.addData(response.getData());
                mAdapter.notifyDataSetChanged();
            }

            // Checked after showContent, so an empty result still ends on the empty view.
            if (mAdapter.getDatas().size() == 0) {
                showEmptyError();
            }
            // Equality with the server total stops paging. With a total of 25 and 10, 10 and 5
            // rows loaded, the size reaches 25 and load-more turns off.
            if (response.getTotal() == mAdapter.getDatas().size()) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        }
    }


    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                OrderChooseActivity.start(InvoiceHistoryActivity.this);
                break;
        }
    }
}
