/*
 * Shows the progress entries of one order and lets the user pull to reload them. Tapping an entry
 * opens its logistics details, and the contact button asks for an engineer's number to dial. start
 * passes the order number and a contact-visibility flag as extras. initInject attaches the
 * activity to OrderTracesPresenterImpl, and initEventAndData reads those extras and requests the
 * traces. Results return through the OrderTracesContract.View callbacks: showOrderTraces refills
 * the shared list, showEngNumber opens the dialer, and showError stops the spinner and the refresh
 * animation. The presenter is detached in onDestroyActivity.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderProgressAdapter;
import com.zalnenor.tjxs_ent.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.LogisticTrace;
import com.zalnenor.tjxs_ent.presenter.contract.OrderTracesContract;
import com.zalnenor.tjxs_ent.presenter.impl.OrderTracesPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class OrderProgressActivity extends BaseActivity implements OrderTracesContract.View {
    /**
     * The order-number key is written as the literal "extra_order_no" in both start and
     * initEventAndData, so the two must be changed together.
     */
    private static final String EXTRA_SHOW_CONTACT = "extra_show_contact";

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.rcv_progress)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fl_contact_eng)
    FrameLayout fl_contact_eng;

    @BindView(R.id.fl_contact)
    FrameLayout fl_contact;

    private OrderProgressAdapter mAdapter;
    /**
     * This same instance is given to the adapter and refilled in place by setRecyclerData.
     */
    private List<BaseRecyclerData> list = new ArrayList<>();

    @Inject
    OrderTracesPresenterImpl mOrderTracesPresenter;

    @Inject
    PermissionManager mPermissionManager;

    /**
     * Zero when the extra is missing. It is reused by pull-to-refresh and by the contact button.
     */
    private long mOrderNo;
    /**
     * Controls fl_contact, which is only shown or hidden once traces arrive.
     */
    private boolean showContact;

    public static void start(@NonNull Activity activity, long orderNo, boolean showContact) {
        Intent intent = new Intent(activity, OrderProgressActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra(EXTRA_SHOW_CONTACT, showContact);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_progress;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come first, because mOrderTracesPresenter is null until the component
        // fills it in and attachView needs it.
        getActivityComponent().inject(this);
        mOrderTracesPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.order_progress_title));
        initRecyclerView();
        Intent intent = getIntent();
        // Without an intent nothing is requested, and the list stays empty.
        if (intent != null) {
            mOrderNo = intent.getLongExtra("extra_order_no", 0);
            showContact = intent.getBooleanExtra(EXTRA_SHOW_CONTACT, false);
            // The dialog is closed again by showOrderTraces or showError.
            showLoadingDialog();
            mOrderTracesPresenter.getOrderTraces(mOrderNo);
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mOrderTracesPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.fl_contact_eng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.fl_contact_eng:
                showLoadingDialog();
                // The loading dialog opened just above is closed by showEngNumber or showError.
                mOrderTracesPresenter.contactEng(mOrderNo);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used. Each refresh reloads the whole list for mOrderNo without
        // showing the loading dialog.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mOrderTracesPresenter.getOrderTraces(mOrderNo);
            }
        });

        mAdapter = new OrderProgressAdapter(this, list);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Entries without logistics records do nothing. The cast assumes every item
                // carries an OrderProgressResponse, and the trace list is built once for the check
                // and again to pass on.
                if (buildLogisticTraces((OrderProgressResponse) bean.getData()).size() != 0) {
                    LogisticStatusActivity.start(OrderProgressActivity.this, buildLogisticTraces((OrderProgressResponse) bean.getData()));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setRecyclerData(List<OrderProgressResponse> datas) {
        ViewUtil.setRefreshComplete(refreshLayout, true);
        // Contact visibility is applied here, so fl_contact only takes its state after the first
        // successful load.
        fl_contact.setVisibility(showContact ? View.VISIBLE : View.GONE);
        // The list is replaced instead of appended to, so a refresh never duplicates entries.
        list.clear();
        list.addAll(ListUtil.getData(datas));
        mAdapter.setData(list);
    }

    private void callPhone(String phoneNum) {
        // An empty number only closes the dialog that showEngNumber dismissed, with no message
        // shown.
        if (mPermissionManager == null || TextUtils.isEmpty(phoneNum)) return;
        mPermissionManager.addPermission("android.permission.CALL_PHONE")
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    // 构建数据结构
    private ArrayList<LogisticTrace> buildLogisticTraces(OrderProgressResponse response) {
        // Returns an empty list when the response is null or has no logistics. Each LogisticsBean
        // becomes one LogisticTrace, with the brand code copied as the shipper code, in the same
        // order.
        ArrayList<LogisticTrace> params = new ArrayList<>();
        if (response != null && response.getLogistics().size() != 0) {
            LogisticTrace trace = null;
            for (OrderProgressResponse.LogisticsBean bean : response.getLogistics()) {
                trace = new LogisticTrace();
                trace.setBrandName(bean.getLogisticBrandName());
                trace.setShipperCode(bean.getLogisticBrandCode());
                trace.setLogisticCode(bean.getLogisticCode());
                trace.setAddress(bean.getShippingAddress());
                params.add(trace);
            }
        }
        return params;
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // The refresh animation is ended too, because the failing request may have come from a
        // pull-to-refresh.
        ViewUtil.setRefreshComplete(refreshLayout, true);
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void showOrderTraces(List<OrderProgressResponse> datas) {
        dismissLoadingDialog();
        setRecyclerData(datas);
    }

    @Override
    public void showEngNumber(String num) {
        dismissLoadingDialog();
        callPhone(num);
    }

}
