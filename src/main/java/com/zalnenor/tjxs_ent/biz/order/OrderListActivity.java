/*
 * Shows an enterprise's work orders as a horizontal strip of status tabs above a pull-to-refresh,
 * paged list. Startup first loads the status list; the first status becomes the current one and
 * triggers a refresh. Every refresh or load-more then sends the current status, page, search text
 * and drawer filter selections to the orders presenter. Tab taps, search results, filter choices
 * and order-status-change events all restart from page 0 through autoRefresh, and isDataRefreshing
 * blocks further tab taps until a result or error clears it after a short delay. Tapping "again"
 * on an order fetches its details, then the category list, and opens the release screen prefilled
 * with the matching categories.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.zalnenor.tjxs_ent.biz.common.BaseSearchActivity;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderDataAdapter;
import com.zalnenor.tjxs_ent.biz.order.adapter.OrderTypeAdapter;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity;
import com.zalnenor.tjxs_ent.event.CommonSearchEvent;
import com.zalnenor.tjxs_ent.event.OpenDrawEvent;
import com.zalnenor.tjxs_ent.event.OrderFilterEvent;
import com.zalnenor.tjxs_ent.event.OrderStatusChangedEvent;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderBean;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.BaseSearchParam;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;
import com.zalnenor.tjxs_ent.presenter.contract.CategoryContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderDetContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderOrdersContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderStatusContract;
import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderDetPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderFilterPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderStatusPresenterImpl;
import com.zalnenor.tjxs_ent.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenters; each showX callback below is the success path of one
 * presenter request, and showError is shared by all of them.
 */
public class OrderListActivity extends BaseActivity implements
        OrderOrdersContract.View,
        OrderStatusContract.View, OrderDetContract.View,
        CategoryContract.View {
    /**
     * Injected by getActivityComponent().inject(this) in initInject; they are null until then.
     */
    @Inject
    OrderOrdersPresenterImpl mOrdersPresenter;
    @Inject
    OrderStatusPresenterImpl mOrderStatusPresenter;
    @Inject
    OrderFilterPresenterImpl mOrderFilterPresenterImpl;
    @Inject
    OrderDetPresenterImpl mOrderDetPresenterImpl;
    @Inject
    CategoryPresenterImpl mCategoryPresenterImpl;

    @BindView(R.id.dl_container)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_nav)
    LinearLayout ll_nav;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rcv_order_type)
    RecyclerView rcv_type;
    @BindView(R.id.rcv_order_data)
    RecyclerView rcv_data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both adapters are built over the lists below, so clearing or filling those lists changes
     * what the adapters hold.
     */
    private OrderTypeAdapter typeAdapter;
    private OrderDataAdapter dataAdapter;

    private List<BaseRecyclerData> typeList = new ArrayList<>();
    private List<BaseRecyclerData> dataList = new ArrayList<>();

    /**
     * Records whether the request in flight is a refresh (page 0) or a load-more; setItemDatas and
     * showError read it to finish the right indicator.
     */
    private boolean isRefresh = true;
    /**
     * -1 means no status is known yet; requestData does nothing until showOrderStatus or a tab tap
     * sets a real value.
     */
    private int mStatus = -1;
    /**
     * Zero-based page index: a refresh resets it to 0, a load-more adds 1, and a failed load-more
     * subtracts 1 again.
     */
    private int mPage;
    /**
     * Null until a search result arrives; it is also passed back to the search screen as its
     * default text.
     */
    private String searchStr;
    /**
     * True from the moment a refresh is started until 500 ms after its result or error; tab taps
     * are ignored while it is set.
     */
    private boolean isDataRefreshing = false;

    /**
     * Filter selections are replaced wholesale by OrderFilterEvent; until then each request sends
     * these empty lists.
     */
    private ArrayList<String> serviceNames = new ArrayList<>();
    private ArrayList<Long> mDeviceTypeId = new ArrayList<>();
    private ArrayList<Long> categoryIds = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mOrdersPresenter.attachView(this);
        mOrderStatusPresenter.attachView(this);
        mOrderDetPresenterImpl.attachView(this);
        mCategoryPresenterImpl.attachView(this);
    }

    @Override
    public void initEventAndData() {
        EntLib.eventRegister(this);
        initTyepeRecyclerView();
        initDataRecyclerView();
        // Locked closed, the drawer cannot be swiped open; drawerOption opens it programmatically.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Sizes the drawer's navigation panel to EntLib.width.
        ViewGroup.LayoutParams params = ll_nav.getLayoutParams();
        params.width = EntLib.width;
        showLoadingDialog();
        mOrderStatusPresenter.getOrderStatus();
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
    }

    @Override
    public int getFragmentGroupId() {
        return R.id.fl_filter;
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        mOrdersPresenter.detachView();
        mOrderStatusPresenter.detachView();
        mOrderFilterPresenterImpl.detachView();
        mOrderDetPresenterImpl.detachView();
        mCategoryPresenterImpl.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_top_back, R.id.iv_search, R.id.iv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.iv_search:
                BaseSearchParam param = new BaseSearchParam();
                param.setHintStr("注：请输入工单ID、工单服务地址");
                // Superior 1 tags the search so onSearchValue only reacts to results meant for
                // this screen.
                param.setSuperior(1);
                param.setDefaultStr(searchStr);
                param.setShowHistory(true);
                BaseSearchActivity.start(this, param);
                break;
            case R.id.iv_filter:
                // Reuses the event handler, so the filter button toggles the drawer open or
                // closed.
                drawerOption(new OpenDrawEvent());
                break;
        }
    }

    private void initTyepeRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_type.setLayoutManager(manager);
        typeAdapter = new OrderTypeAdapter(this, typeList);
        rcv_type.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Ignores taps while a refresh is animating or its result is still pending, so
                // mStatus cannot change under a request in flight.
                if (refreshLayout.getState().isOpening || isDataRefreshing) {
                    return;
                }
                ViewUtil.moveRcvItemToCenter(rcv_type, position);
                switch (view.getId()) {
                    case R.id.tv_btn:
                        if (!refreshLayout.getState().isOpening) {
                            mStatus = ((OrderStatusResponse) bean.getData()).getValue();
                            typeAdapter.setCurrentPos(position);
                            // autoRefresh fires onRefresh, which calls requestData(true) with the
                            // status just set.
                            refreshLayout.autoRefresh();
                            setDataRefreshing(true);
                        }
                        break;
                }
            }
        });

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
        dataAdapter = new OrderDataAdapter(this, dataList);
        rcv_data.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.fl_call_phone:
                        // Only dials when the order has an address with a non-empty phone;
                        // otherwise the tap does nothing.
                        if (bean.getData() instanceof OrderBean &&
                                ((OrderBean) bean.getData()).getOrderAddress() != null &&
                                !TextUtils.isEmpty(((OrderBean) bean.getData()).getOrderAddress().getPhone())) {
                            callPhone(((OrderBean) bean.getData()).getOrderAddress().getPhone());
                        }
                        break;
                    case R.id.ll_sum:
                        if (bean.getData() instanceof OrderBean) {
                            OrderDetActivity.start(OrderListActivity.this, ((OrderBean) bean.getData()).getOrderNo());
                        }
                        break;
                    case R.id.tv_again:
                        if (bean.getData() instanceof OrderBean) {
                            showLoadingDialog();
                            mOrderDetPresenterImpl.getOrderDet(((OrderBean) bean.getData()).getOrderNo());
                        }
                        break;

                }

            }
        });
    }

    /**
     * Example: a refresh sends page 0; two load-mores after it send pages 1 and 2.
     */
    private void requestData(boolean b) {
        if (mStatus == -1) {
            return;
        }
        isRefresh = b;
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        mOrdersPresenter.loadOrderOrders(mStatus, mPage, searchStr,
                null, categoryIds, mDeviceTypeId, serviceNames);
    }

    private void setTypeDatas(List<OrderStatusResponse> datas) {
        typeList.clear();
        typeList.addAll(ListUtil.getData(datas));
        typeAdapter.setData(typeList);
    }

    /**
     * Finishes the refresh or load-more indicator first, even for an empty or null response.
     */
    private void setItemDatas(OrderOrdersResponse response) {
        ViewUtil.setRefreshComplete(refreshLayout, isRefresh);
        if (response == null
                || response.getData() == null
                || response.getData().size() == 0) {
            // An empty result on a refresh clears the list and shows the placeholder row, while on
            // a load-more it leaves the rows already shown.
            if (isRefresh) {
                dataList.clear();
                checkListSize();
            }
            return;
        }

        if (isRefresh) {
            dataList.clear();
            dataList.addAll(ListUtil.getData(response.getData(), 1));
            dataAdapter.setData(dataList);
            if (dataList.size() > 0) {
                rcv_data.scrollToPosition(0);
            }
        } else {
            dataAdapter.addData(ListUtil.getData(response.getData(), 1));
        }
        // Load-more stays enabled while fewer rows are held than the total: with a total of 25, 20
        // rows keep it on and 25 rows turn it off.
        refreshLayout.setEnableLoadMore(dataList.size() >= response.getTotal() ? false : true);
        checkListSize();
    }

    /**
     * When no rows remain, shows a single BaseRecyclerData(0, 2) row and disables load-more so
     * paging cannot start from an empty list.
     */
    private void checkListSize() {
        if (dataList.size() == 0) {
            dataList.add(new BaseRecyclerData(0, 2));
            dataAdapter.setData(dataList);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Inject
    PermissionManager manager;

    /**
     * Opens the dialer with the number only after CALL_PHONE is granted; if it is denied, nothing
     * happens.
     */
    private void callPhone(String phone) {
        manager.addPermission(Manifest.permission.CALL_PHONE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissionNames) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(List<String> permissionNames) {

                    }
                });

    }

    /**
     * Setting is immediate, but clearing is delayed 500 ms, so a tab tap within half a second
     * after a result is still ignored.
     */
    private void setDataRefreshing(boolean b) {
        if (b) {
            isDataRefreshing = true;
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isDataRefreshing = false;
            }
        }, 500);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Undoes the page increment of a failed load-more, e.g. page 3 fails and goes back to 2,
        // so the next load-more asks for 3 again.
        if (!isRefresh && refreshLayout.isLoading()) {
            mPage--;
        }
        ViewUtil.setRefreshComplete(refreshLayout, isRefresh);
        setDataRefreshing(false);
        // For this error code on the orders path, the list is replaced by a single
        // BaseRecyclerData(1, 2) row; any other error is shown as a toast.
        if (e.getErrorCode() == -9990001) {
            if (e.getUrl().equals("/order/orders2ent")) {
                dataList.clear();
                dataList.add(new BaseRecyclerData(1, 2));
                dataAdapter.setData(dataList);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            EntLib.showToast(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchValue(CommonSearchEvent event) {
        // Drops events from other search screens and events that arrive while a refresh is already
        // animating.
        if (event == null || event.getSuperior() != 1 || refreshLayout.getState().isOpening) {
            return;
        }
        searchStr = event.getValue();
        refreshLayout.autoRefresh();
        setDataRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChanged(OrderStatusChangedEvent event) {
        refreshLayout.autoRefresh();
        setDataRefreshing(true);
    }

    @Override
    public void showOrders(OrderOrdersResponse response) {
        dismissLoadingDialog();
        setDataRefreshing(false);
        setItemDatas(response);
    }

    @Override
    public void showOrderStatus(List<OrderStatusResponse> datas) {
        dismissLoadingDialog();
        if (datas == null || datas.size() == 0) {
            return;
        }
        setTypeDatas(datas);
        mStatus = datas.get(0).getValue();
        refreshLayout.autoRefresh();
        setDataRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void drawerOption(OpenDrawEvent openDrawEvent) {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            replaceFragment(OrderFilterFragment.class);
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectFilterParams(OrderFilterEvent event) {
        mDeviceTypeId = event.getDeviceTypeIds();
        categoryIds = event.getCategoryIds();
        serviceNames = event.getServiceNames();
        refreshLayout.autoRefresh();
        setDataRefreshing(true);
    }

    /**
     * Holds the order details between showOrderDet and setCategoryData, which reads them once the
     * categories arrive.
     */
    private OrderDetResponse orderDetResponse;

    @Override
    public void showOrderDet(OrderDetResponse response) {
        if(response == null || response.getOrder() == null
                || response.getOrder().getOrderItems().size() <= 0){
            dismissLoadingDialog();
            EntLib.showToast("数据异常");
            return;
        }
        orderDetResponse = response;
        response.getOrder().getOrderItems().get(0).getDeviceTypeId();
        mCategoryPresenterImpl.rePublishGetCategoryData(response.getOrder());
    }

    @Override
    public void setCategoryData(List<CategoryResponse> categoryData) {
        dismissLoadingDialog();
        if(categoryData == null){
            ReleaseActivity.start(this);
        }else{
            if(orderDetResponse != null && orderDetResponse.getOrder() != null
                    && orderDetResponse.getOrder().getOrderItems().size() > 0){
                List<OrderItemsBean> orderItems = orderDetResponse.getOrder().getOrderItems();
                ArrayList<CategoryResponse> chosenCategory = new ArrayList<>();
                // Each order item takes the first category whose id equals its service id, with
                // the item count as that category's number. Example: items with service ids 5
                // (count 2) and 9 (count 1), and categories containing only 5, give one chosen
                // category 5 with number "2".
                for(OrderItemsBean orderItem : orderItems){
                    for(CategoryResponse categoryDatum : categoryData){
                        if(categoryDatum.getId() == orderItem.getServiceId()){
                            categoryDatum.setNumber(orderItem.getNum() + "");
                            chosenCategory.add(categoryDatum);
                            break;
                        }
                    }
                }
                if(chosenCategory.size() > 0){
                    ReleaseActivity.start(this,orderDetResponse.getOrder(),chosenCategory);
                }else{
                    ReleaseActivity.start(this);
                }

                finish();
            }
        }
    }
}
