/*
 * Shows a paged list of past orders for a location passed in through start, with pull-to-refresh
 * and load-more. Each gesture calls requestData, which sets the page and remembers in isRefresh
 * whether the result replaces or extends the list. The presenter answers through showOrderHistory
 * or showError, and both end the gesture's animation first. The zero-based page counter mPage is
 * shared by the request and both callbacks.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderHistoryView;
import com.zalnenor.tjxs_ent.http.model.response.OrderHistoryResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.OrderHistoryContract;
import com.zalnenor.tjxs_ent.presenter.impl.OrderHistoryPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

public class OrderHistoryActivity extends BaseActivity implements OrderHistoryContract.View {
    private static final String EXTRA_LNG = "extra_lng";
    private static final String EXTRA_LAT = "extra_lat";
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rcv_order_data)
    RecyclerView rcv_data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    OrderHistoryPresenterImpl mOrderHistoryPresenter;

    private RVAdapter<OrderHistoryResponse.DataBean> mAdapter;
    private boolean isRefresh = true;
    private int mPage = 0;
    private double mLat;
    private double mLng;

    /**
     * Passes the coordinates as extras; initEventAndData reads them back, using 0 when one is
     * absent.
     */
    public static void start(Activity activity, double lng, double lat) {
        Intent intent = new Intent(activity, OrderHistoryActivity.class);
        intent.putExtra(EXTRA_LNG, lng);
        intent.putExtra(EXTRA_LAT, lat);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_history;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mOrderHistoryPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.order_list_title_his));
        initDataRecyclerView();
        setTargetView(rcv_data);
        mLng = getIntent().getDoubleExtra(EXTRA_LNG, 0);
        mLat = getIntent().getDoubleExtra(EXTRA_LAT, 0);
        // The location is read before this call so that the first request, fired through the
        // refresh listener set in initDataRecyclerView, carries it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mOrderHistoryPresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }


    private void initDataRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });

        rcv_data.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new OrderHistoryView());
        rcv_data.setAdapter(mAdapter);
    }

    private void requestData(boolean flag) {
        // A refresh restarts at page 0; a load-more asks for the next page.
        isRefresh = flag;
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        mOrderHistoryPresenter.getOrderHistory(mPage, mLng, mLat);
    }

    private void setRecyclerData(OrderHistoryResponse response) {
        // An empty later page falls through to the last branch, where nothing is appended and
        // load-more is set from the total.
        if (response == null) {
            showEmptyError();
        } else if (response.getData().size() == 0 && isRefresh) {
            showEmptyError();
        } else {
            showContent();
            if (isRefresh) {
                mAdapter.setDatas(response.getData());
            } else {
                mAdapter.addData(response.getData());
            }
            // Pages are zero-based, so with 3 total pages, load-more stays on after pages 0 and 1
            // and turns off after page 2.
            refreshLayout.setEnableLoadMore(mPage + 1 < response.getTotalPage());
        }
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(refreshLayout, isRefresh);
        // A failed load-more steps the page back, so the next load-more asks for the same page
        // again; for example, if page 2 fails, mPage returns to 1.
        if (!isRefresh && mPage > 0) {
            mPage--;
        }
        // Only this one error code switches to the network-error view; any other error just ends
        // the gesture.
        if (e.getErrorCode() == -9990001) {
            showNetError();
        }
    }

    @Override
    public void showOrderHistory(OrderHistoryResponse response) {
        ViewUtil.setRefreshComplete(refreshLayout, isRefresh);
        setRecyclerData(response);
    }
}
