/*
 * Shows the list of timed-out orders, filtered by a horizontal strip of status tabs and an
 * optional search keyword passed in by start. Loading happens in two phases: the first refresh
 * only fetches the status configuration, and showTimeOutConfig then picks the first status and its
 * sort and refreshes again to fetch orders. Pull-to-refresh and load-more both go through
 * requestData, which records in isRefresh which kind of request is in flight, so showOrders and
 * showError finish the right gesture and either replace or append rows. Each order row opens its
 * detail screen, and its phone button offers a call to the engineer, whose number comes back
 * through showEngNumber, or to the site contact.
 */
package com.zalnenor.tjxs_ent.biz.timeout;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.entlib.utils.dialog.DialogMgr;
import com.zalnenor.entlib.utils.dialog.listener.DialogSelectListener;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.timeout.adapter.TimeOutDataView;
import com.zalnenor.tjxs_ent.biz.timeout.adapter.TimeOutStatusAdapter;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.BaseSearchParam;
import com.zalnenor.tjxs_ent.presenter.contract.OrderOrdersContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderTracesContract;
import com.zalnenor.tjxs_ent.presenter.contract.TimeOutConfigContract;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderTracesPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.TimeOutConfigPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 超时工单
 */

public class TimeOutOrderActivity extends BaseActivity implements
        TimeOutConfigContract.View,
        OrderOrdersContract.View,
        OrderTracesContract.View{

    /**
     * Intent extra keys shared by start and initEventAndData.
     */
    private static final String EXTRA_SEARCH = "extra_search";
    private static final String EXTRA_SHOW_SEARCH = "extra_show_search";

    @Inject
    TimeOutConfigPresenterImpl mTimeOutConfigPresenter;
    @Inject
    OrderOrdersPresenterImpl mOrderOrdersPresenter;
    @Inject
    OrderTracesPresenterImpl mOrderTracesPresenter;
    @Inject
    PermissionManager manager;

    @BindView(R.id.tv_top_title) TextView tv_top_title;
    @BindView(R.id.tv_top_right) TextView tv_top_right;
    @BindView(R.id.ll_top_right) LinearLayout ll_top_right;
    @BindView(R.id.rcv_status) RecyclerView rcv_status;
    @BindView(R.id.rcv_data) RecyclerView rcv_data;
    @BindView(R.id.refresh_data) SmartRefreshLayout refresh_data;

    private TimeOutStatusAdapter mStatusAdapter;
    private RVAdapter<OrderBean> mDataAdapter;

    /**
     * Status tabs from the timeout configuration; while this list is empty, requestData fetches
     * the configuration instead of orders.
     */
    private List<OrderStatusResponse> mStatusList = new ArrayList<>();
    /**
     * Filled from the first config entry, then from the tapped tab, and sent with every order
     * request.
     */
    private int mStatus; //订单状态
    private int mSort; //订单排序

    /**
     * Kind of request in flight, read by the response callbacks; it starts true so that an early
     * error completes the refresh gesture.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based index of the last page shown; only a successful load-more advances it, so a
     * failed load-more retries the same page.
     */
    private int mPage = 0;
    /**
     * Search keyword sent with each order request; it is kept non-null.
     */
    private String mSearchStr = "";

    /**
     * Opens the screen with an initial keyword and a flag for whether the search button is shown.
     */
    public static void start(Activity activity, String searchStr, boolean showSearch){
        Intent intent = new Intent(activity, TimeOutOrderActivity.class);
        intent.putExtra(EXTRA_SEARCH, searchStr);
        intent.putExtra(EXTRA_SHOW_SEARCH, showSearch);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_timeout_order;
    }

    @Override
    public void initInject() {
        super.initInject();

        // Fields must be injected before the presenters are attached, and onDestroyActivity
        // detaches all three.
        getActivityComponent().inject(this);
        mTimeOutConfigPresenter.attachView(this);
        mOrderOrdersPresenter.attachView(this);
        mOrderTracesPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setTargetView(rcv_data);

        tv_top_title.setText("超时工单");
        ViewUtil.setRightIcon(tv_top_right, R.drawable.title_search);
        // A missing or empty extra becomes an empty string, so the order request never carries
        // null.
        mSearchStr = TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_SEARCH)) ? "" : getIntent().getStringExtra(EXTRA_SEARCH);
        // Without the extra, the search button is shown.
        boolean showSearch = getIntent().getBooleanExtra(EXTRA_SHOW_SEARCH, true);
        ll_top_right.setVisibility(showSearch ? View.VISIBLE : View.GONE);

        initStatusAdapter();
        initRecyclerView();

        // Triggers onRefresh, which on this first pass only loads the status configuration.
        refresh_data.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mTimeOutConfigPresenter.detachView();
        mOrderOrdersPresenter.detachView();
        mOrderTracesPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back://返回
                doCommonBack();
                break;
            case R.id.ll_top_right: //搜索
                BaseSearchParam searchParam = new BaseSearchParam();
                searchParam.setHintStr("注：请输入工单ID、工单服务地址");
                searchParam.setSuperior(3);
                searchParam.setDefaultStr(mSearchStr);
                searchParam.setShowHistory(true);
                BaseSearchActivity.start(TimeOutOrderActivity.this, searchParam);
                break;
            default: break;
        }
    }

    /**
     * 初始化状态滑动条
     */
    private void initStatusAdapter(){
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_status.setLayoutManager(llm);
        mStatusAdapter = new TimeOutStatusAdapter(this);
        rcv_status.setAdapter(mStatusAdapter);

        mStatusAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                ViewUtil.moveRcvItemToCenter(rcv_status, position);
                // getCurrentPos still holds the previous tab here, so tapping the selected tab
                // flips its sort, while a different tab starts from its own configured sort.
                if(mStatusAdapter.getCurrentPos() == position){
                    mSort = switchStatus();
                }else {
                    mSort = ((OrderStatusResponse)bean.getData()).getSort();
                }
                // Status and sort are updated before the adapter redraws the tab and the refresh
                // reloads page 0.
                mStatus = ((OrderStatusResponse)bean.getData()).getValue();
                mStatusAdapter.setCurrentPos(position, mSort);
                refresh_data.autoRefresh();
            }
        });
    }

    /**
     * 初始化订单列表
     */
    private void initRecyclerView(){
        // Both gestures share requestData; the flag decides whether page 0 is reloaded or the next
        // page is fetched.
        refresh_data.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestData(false);
            }
        });

        rcv_data.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new RVAdapter<>(new TimeOutDataView());
        rcv_data.setAdapter(mDataAdapter);

        mDataAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                OrderDetActivity.start(TimeOutOrderActivity.this, mDataAdapter.getData(position).getOrderNo());
            }
        });

        mDataAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Only the phone button child is handled; other child clicks are ignored.
                    case R.id.fl_call_phone:
                        selectPhone(mDataAdapter.getData(position));
                        break;
                    default:break;
                }
            }
        });
    }

    /**
     * 设置订单列表
     * @param response 订单列表数据
     */
    private void setRecyclerData(OrderOrdersResponse response){
        // An empty page on refresh shows the empty state and disables load-more; an empty page on
        // load-more changes nothing and leaves load-more as it was.
        if(response == null || response.getData() == null || response.getData().size() == 0){
            if(isRefresh){
                showEmptyError(mContext.getString(R.string.order_list_empty), R.drawable.empty_order);
                refresh_data.setEnableLoadMore(false);
            }
        }else {
            showContent();
            if(isRefresh){
                // Refresh replaces all rows, and load-more appends to them.
                mDataAdapter.setDatas(response.getData());
            }else {
                mDataAdapter.addData(response.getData());
            }

            // Load-more stays on while fewer rows are shown than the server total; for example, 20
            // of 25 keeps it on and 25 of 25 turns it off.
            refresh_data.setEnableLoadMore(mDataAdapter.getItemCount() < response.getTotal());
        }
    }

    /**
     * 状态切换
     */
    private int switchStatus(){
        // Toggles between sort 0 and 1; any other value falls back to 0.
        switch (mSort){
            case 0:
                return  1;
            case 1:
                return 0;
            default: return 0;
        }
    }

    /**
     * 请求参数
     */
    private void requestData(boolean isRefresh){
        // Without the configuration there is no status to query, so the configuration is fetched
        // and its callback calls back here; isRefresh and mPage are left untouched.
        if(mStatusList.size() == 0){
            mTimeOutConfigPresenter.getTimeOutConfig();
            return;
        }

        this.isRefresh = isRefresh;
        if(this.isRefresh){
            mPage = 0;
        }
        // After a refresh resets mPage to 0, this asks for page 0; on load-more it asks for mPage
        // + 1, for example page 2 once pages 0 and 1 are shown.
        mOrderOrdersPresenter.loadOrderOrders(mStatus, this.isRefresh ? mPage : mPage + 1, mSearchStr, mSort, null, null, null);
    }

    private void selectPhone(final OrderBean bean){
        if(bean == null){
            return;
        }

        DialogMgr.with(this).setType(2).setDatas("联系工程师", "联系现场").setSelectListener(new DialogSelectListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position){
                    case 0: //联系工程师
                        // The loading dialog is closed in showEngNumber or showError.
                        showLoadingDialog();
                        mOrderTracesPresenter.contactEng(bean.getOrderNo());
                        break;
                    case 1: //联系现场
                        // The site number is dialled only when the address and its phone are
                        // present; otherwise this choice does nothing.
                        if(bean.getOrderAddress() != null && !TextUtils.isEmpty(bean.getOrderAddress().getPhone())){
                            callPhone(bean.getOrderAddress().getPhone());
                        }
                        break;
                    default:
                        break;
                }
            }
        }).create();
    }

    private void callPhone(final String phone){
        // Dialling starts only once the call permission is granted, and a refusal is ignored;
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        final PermissionManager.OnPermissionListener callPhonePermissionListener = new PermissionManager.OnPermissionListener() {
            @Override
            public void onSuccess(List<String> dialogPermissions) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void onFailed(List<String> permissions) {}
        };

        manager.addPermission(Manifest.permission.CALL_PHONE)
                .addListener(callPhonePermissionListener);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(refresh_data, isRefresh);
        EntLib.showToast(e.getMessage());

        // Only a failure of the order-list request with this error code swaps in the network error
        // view and stops load-more; other errors just show the toast.
        if(e.getUrl().equals("/order/orders2ent") && e.getErrorCode() == -9990001){
            showNetError();
            refresh_data.setEnableLoadMore(false);
        }
    }

    @Override
    public void showOrders(OrderOrdersResponse response) {
        // The page counter advances only when a load-more succeeds, which keeps mPage equal to the
        // last page shown.
        if(!isRefresh){
            mPage++;
        }
        ViewUtil.setRefreshComplete(refresh_data, isRefresh);
        setRecyclerData(response);
    }

    @Override
    public void showTimeOutConfig(List<OrderStatusResponse> configs) {
        // An empty configuration ends the refresh and keeps mStatusList empty, so the next refresh
        // asks for it again.
        if(configs == null || configs.size() == 0){
            ViewUtil.setRefreshComplete(refresh_data, isRefresh);
            return;
        }

        mStatusList = configs;
        // The first entry becomes the default tab's status and sort before orders are requested.
        mStatus = configs.get(0).getValue();
        mSort = configs.get(0).getSort();
        mStatusAdapter.setData(ListUtil.getData(configs));
        requestData(true);
    }

    @Override
    public void showEngNumber(String num) {
        dismissLoadingDialog();
        // Dials the engineer through the same permission check as the site number.
        callPhone(num);
    }

    @Override
    public void showOrderTraces(List<OrderProgressResponse> orderTraces) {

    }


}
