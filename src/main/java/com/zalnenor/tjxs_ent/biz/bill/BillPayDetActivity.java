/*
 * Shows one bill's summary and a paged list of its orders. start passes the bill as a parcelable
 * and the bill month wrapped in a Bundle. initEventAndData reads both, fills the header and starts
 * an automatic refresh, which reaches requestData through the refresh listener. The injected
 * presenter answers each request through showOrderList or showError, which end the refresh
 * animation and either fill the adapter or step the page back. isRefresh and mPage are shared
 * between the request and these callbacks, so each response knows whether to replace the list or
 * append to it.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.bill.adapter.BillOrderView;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;
import com.zalnenor.tjxs_ent.http.model.response.BillEntOrderListResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.BillOrderListContract;
import com.zalnenor.tjxs_ent.presenter.impl.BillOrderListPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Date;

import javax.inject.Inject;

public class BillPayDetActivity extends BaseActivity implements BillOrderListContract.View {

    /**
     * The date is stored inside its own Bundle under EXTRA_BUNDLE, so reading it takes two steps.
     */
    private static final String EXTRA_BEAN = "extra_bean";
    private static final String EXTRA_DATE = "extra_date";
    private static final String EXTRA_BUNDLE = "extra_bundle";

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_pay_title)
    TextView tv_pay_title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_type_num)
    TextView tv_order_type_num;
    @BindView(R.id.rcv_bill_pay)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_bill_pay)
    SmartRefreshLayout mRefreshLayout;
    private BillEntContractListResponse.DataBean mDataBean;
    private Date mDate;
    private RVAdapter<BillEntOrderListResponse.DataBean> mAdapter;
    /**
     * Tells the callbacks whether the request in flight was a refresh, which replaces the list, or
     * a load-more, which appends to it.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based page index sent to the presenter. It is reset on refresh, advanced on load-more
     * and stepped back when a load-more fails.
     */
    private int mPage = 0;

    @Inject
    BillOrderListPresenterImpl mBillOrderListPresenter;

    public static void start(Activity activity, BillEntContractListResponse.DataBean dataBean, Date date) {
        Intent intent = new Intent(activity, BillPayDetActivity.class);
        intent.putExtra(EXTRA_BEAN, dataBean);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_DATE, date);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_bill_pay;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attaching here, right after injection, gives the presenter its view before
        // initEventAndData starts the first request; onDestroyActivity detaches it.
        mBillOrderListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("账单明细");
        setTargetView(mRecyclerView);
        initRecyclerView();

        // Both extras are read before initData because the header formats mDate.
        mDataBean = getIntent().getParcelableExtra(EXTRA_BEAN);
        mDate = (Date) getIntent().getBundleExtra(EXTRA_BUNDLE).getSerializable(EXTRA_DATE);
        initData(mDataBean);
        // Fires onRefresh, so the first page loads through requestData(true) just like a
        // pull-down.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mBillOrderListPresenter.detachView();
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked() {
        doCommonBack();
    }


    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new BillOrderView(this, true));
        mRecyclerView.setAdapter(mAdapter);
    }

    @SuppressLint("DefaultLocale")
    private void initData(BillEntContractListResponse.DataBean bean) {
        if (bean != null) {
            // A null type object shows an empty title instead of failing.
            tv_pay_title.setText(bean.getTypeObj() == null ? "" : bean.getTypeObj().getText());
            tv_amount.setText(StringUtil.formatPrice(bean.getTotalAmount()));
            tv_order_num.setText(String.format("工单总数：%d单", bean.getOrderNum()));
            tv_order_type_num.setText(String.format("正常工单：%1$d单 退款工单：%2$d单", bean.getOrderNormalNum(), bean.getOrderRefundNum()));
            tv_date.setText(String.format("账单日期：%s", DateUtil.date2String(mDate, "yyyy年MM月")));
        }
    }

    private void requestData(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            mPage = 0;
        } else {
            mPage += 1;
        }
        // With no bill there is nothing to query, so the refresh indicator is simply closed.
        if (mDataBean == null) {
            ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        } else {
            mBillOrderListPresenter.getOrderList(mDataBean.getBillEntId(), mDataBean.getContractId(), mDataBean.getType(), mPage);
        }
    }

    private void setRecyclerData(BillEntOrderListResponse response) {
        // An empty result on refresh shows the empty state and turns off load-more. On load-more
        // it leaves the list and the load-more setting unchanged.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            if (isRefresh) {
                showEmptyError();
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            showContent();
            if (isRefresh) {
                mAdapter.setDatas(response.getData());
            } else {
                mAdapter.addData(response.getData());
            }
            // Load-more stays on while fewer rows are shown than the server total. For example, 20
            // of 45 keeps it on, and 45 of 45 turns it off.
            mRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < response.getTotal());
        }
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        EntLib.showToast(e.getMessage());
        // Only failures of the order list request affect paging. Other failures just close the
        // refresh and show the toast.
        if (e.getUrl().equals("/admin/bill/ent/order/list")) {
            // A failed load-more gives back the page it used, so the next attempt asks for the
            // same page. The mPage > 0 check keeps the index from going below zero.
            if (!isRefresh && mPage > 0) {
                mPage -= 1;
            }
            if (e.getErrorCode() == -9990001) {//网络问题
                // On this code the screen shows the network error state and load-more is turned
                // off. A later successful result sets load-more again.
                showNetError();
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showOrderList(BillEntOrderListResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }
}
