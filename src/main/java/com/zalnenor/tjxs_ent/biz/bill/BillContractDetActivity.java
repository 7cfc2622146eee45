/*
 * Shows one contract bill entry passed from the list screen, together with a paged list of its
 * orders. start puts the Parcelable entry straight into the Intent and puts the Date inside a
 * nested Bundle; initEventAndData unpacks both before initData fills the header and autoRefresh
 * begins paging. requestData resets or advances mPage and calls getOrderList with the entry's bill
 * id, contract id and type, and answers come back through showOrderList or showError. Tapping the
 * device-type or area text opens a detail screen built from the entry's contract agreements.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.DensityUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.bill.adapter.BillOrderView;
import com.zalnenor.tjxs_ent.biz.contract.AreaDetActivity;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;
import com.zalnenor.tjxs_ent.http.model.response.BillEntOrderListResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.BillOrderListContract;
import com.zalnenor.tjxs_ent.presenter.impl.BillOrderListPresenterImpl;
import com.zalnenor.tjxs_ent.widget.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Date;

import javax.inject.Inject;

/**
 * 合同账单详情
 */
public class BillContractDetActivity extends BaseActivity implements BillOrderListContract.View {

    /**
     * The date is not stored directly in the Intent: it sits under EXTRA_DATE inside the Bundle
     * stored under EXTRA_BUNDLE, and both keys must match between start and initEventAndData.
     */
    private static final String EXTRA_BEAN = "extra_bean";
    private static final String EXTRA_BUNDLE = "extra_bundle";
    private static final String EXTRA_DATE = "extra_date";
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_time_range)
    TextView tv_time_range;
    @BindView(R.id.tv_device_type)
    ExpandableTextView tv_device_type;
    @BindView(R.id.tv_area)
    ExpandableTextView tv_area;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @Inject
    BillOrderListPresenterImpl mBillOrderListPresenter;
    @BindView(R.id.rcv_bill_contract)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_bill_contract)
    SmartRefreshLayout mRefreshLayout;

    private RVAdapter<BillEntOrderListResponse.DataBean> mAdapter;
    /**
     * Records whether the last order request was a refresh, because showOrderList and showError
     * run later and must know whether to replace rows and which indicator to close.
     */
    private boolean isRefresh = true;
    private int mPage = 0;
    /**
     * Entry read from the Intent; when it is null the header stays empty, clicks are ignored and
     * requestData sends no request.
     */
    private BillEntContractListResponse.DataBean mDataBean;
    /**
     * Bill month passed from the list screen, used only for the bill date label.
     */
    private Date mDate;

    public static void start(Activity activity, BillEntContractListResponse.DataBean dataBean,
                             Date date){
        Intent starter = new Intent(activity, BillContractDetActivity.class);
        // The entry must be Parcelable, because initEventAndData reads it back with
        // getParcelableExtra.
        starter.putExtra(EXTRA_BEAN,dataBean);
        Bundle bundle=new Bundle();
        bundle.putSerializable(EXTRA_DATE,date);
        starter.putExtra(EXTRA_BUNDLE,bundle);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bill_contract;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mBillOrderListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("账单明细");
        setTargetView(mRecyclerView);
        initRecyclerView();
        //获取数据
        mDataBean = getIntent().getParcelableExtra(EXTRA_BEAN);
        Bundle bundle=getIntent().getBundleExtra(EXTRA_BUNDLE);
        // Expects the activity to have been opened through start; the Bundle is read without a
        // null check.
        mDate= (Date) bundle.getSerializable(EXTRA_DATE);
        initData(mDataBean);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mBillOrderListPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_device_type, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back: //返回
                doCommonBack();
                break;
            case R.id.tv_device_type:
                if (mDataBean!=null){
                    // Passes the device data gathered from all of the entry's agreements to the
                    // detail screen.
                    DeviceTypeDetActivity.start(this,BillDataUtil.
                            getBillAllDeviceDatas(mDataBean.getContractAgreements()));
                }
                break;
            case R.id.tv_area:
                if (mDataBean!=null){
                    AreaDetActivity.start(this,BillDataUtil.
                            getBillAllAreaDatas(mDataBean.getContractAgreements()));
                }
                break;
        }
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
        mAdapter = new RVAdapter<>(new BillOrderView(this,false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化界面数据
     */
    private void initData(BillEntContractListResponse.DataBean dataBean) {
        if (dataBean!=null){
            // Header fields come straight from the entry; the service period shows start and end
            // times as yyyy.MM.dd.
            tv_contract_no.setText(String.format("合同编号：%s",dataBean.getContractNo()));
            tv_amount.setText(StringUtil.formatPrice(dataBean.getTotalAmount()));
            tv_time_range.setText(String.format("服务周期：%1$s 至 %2$s"
                    ,DateUtil.getDateToString(dataBean.getStartTime(),"yyyy.MM.dd")
                    ,DateUtil.getDateToString(dataBean.getEndTime(),"yyyy.MM.dd")));
            //初始化设备类型
            tv_device_type.updateForRecyclerView(BillDataUtil.getBilDeviceStr(mDataBean.getContractAgreements())
                    , DensityUtil.dp2px(this,178));
            //初始化作业区域
            tv_area.updateForRecyclerView(BillDataUtil.getBillAreaStr(mDataBean.getContractAgreements())
                    ,DensityUtil.dp2px(this,178));

            // Shows only the year and month of the date from the list screen.
            tv_date.setText(String.format("账单日期：%s",DateUtil.date2String(mDate,"yyyy年MM月")));
        }
    }

    /**
     * 请求数据
     */
    private void requestData(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        // With no entry nothing can be requested, so the indicator is closed at once to keep it
        // from spinning, even though mPage has already been changed.
        if (mDataBean==null){
            ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        }else {
            mBillOrderListPresenter.getOrderList(mDataBean.getBillEntId(), mDataBean.getContractId(), mDataBean.getType(), mPage);
        }
    }

    /**
     * 设置列表数据
     */
    private void setRecyclerData(BillEntOrderListResponse data) {
        // An empty answer on a refresh shows the empty view and turns load-more off; an empty
        // later page is ignored and the current rows stay.
        if (data == null || data.getData() == null || data.getData().size() == 0) { //为空
            if (isRefresh) {
                showEmptyError(); //提示为空
                mRefreshLayout.setEnableLoadMore(false); //禁止加载更多
            }
            return;
        }
        showContent();
        if (isRefresh) {
            mAdapter.setDatas(data.getData());
        } else {
            mAdapter.addData(data.getData());
        }
        // Load-more stays on only while fewer rows are shown than the server total; for example, a
        // total of 12 with pages of 10 turns it off after the second page, at 12 rows.
        mRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < data.getTotal());
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        EntLib.showToast(e.getMessage());
        // Only failures of the order-list request change paging or the error view; other failures
        // just show the toast.
        if (e.getUrl().equals("/admin/bill/ent/order/list")) {
            // Gives back the page added by a load-more so the next attempt asks for it again; the
            // mPage > 0 check keeps the index from going below zero.
            if (!isRefresh && mPage > 0) {
                mPage--;
            }
            if (e.getErrorCode() == -9990001) { //网络错误
                // For the error code marked as a network error, the network error view replaces
                // the list and load-more stays off until a refresh succeeds.
                showNetError();
                mRefreshLayout.setEnableLoadMore(false); //禁止加载更多
            }
        }
    }

    @Override
    public void showOrderList(BillEntOrderListResponse data) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(data);
    }
}
