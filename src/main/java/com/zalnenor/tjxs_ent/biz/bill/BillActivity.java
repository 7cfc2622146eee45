/*
 * Drives the monthly bill screen: a header of enterprise details loaded once through getEntDet,
 * and a paged list of bill entries for the chosen month loaded through getContractList. The
 * refresh layout calls requsetData, which sets isRefresh and resets or advances mPage before
 * asking the presenter; answers come back through showContractList or showError, and both read
 * isRefresh to close the right indicator and to choose between replacing and appending rows. The
 * month picker stores mSelectDate and calls autoRefresh, so each month change restarts at page 0.
 * The presenter is attached in initInject and detached in onDestroyActivity.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.entlib.utils.ImageLoader;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.bill.adapter.BillContractView;
import com.zalnenor.tjxs_ent.biz.bill.adapter.BillPayView;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;
import com.zalnenor.tjxs_ent.http.model.response.BillEntDetResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.BillContract;
import com.zalnenor.tjxs_ent.presenter.impl.BillPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * 账单首页
 */
public class BillActivity extends BaseActivity implements OnTimeSelectListener
        , BillContract.View {

    @Inject
    BillPresenterImpl mBillPresenter;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.rcv_bill_personal)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_bill_personal)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_total_order_num)
    TextView tv_total_order_num;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_receivable)
    TextView tv_receivable;
    @BindView(R.id.group_total_order_num)
    Group group_total_order_num;
    @BindView(R.id.group_total_amount)
    Group group_total_amount;
    @BindView(R.id.group_receivable)
    Group group_receivable;

    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;

    private TimePickerView mTimePicker;
    /**
     * Month the list is requested for; set to now in initTimePicker, replaced by onTimeSelect, and
     * handed to the detail screens when a row is tapped.
     */
    private Date mSelectDate;
    private RVAdapter<BillEntContractListResponse.DataBean> mAdapter;
    /**
     * Zero-based page index: a refresh sets it to 0, a load-more adds one, and a failed list
     * load-more takes that one back in showError.
     */
    private int mPage = 0;

    /**
     * Kind of the most recent list request, kept because the answer arrives later through
     * showContractList or showError and must know whether to replace or append rows.
     */
    private boolean isRefresh = true;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, BillActivity.class);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bill;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mBillPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("账单");
        setTargetView(mRecyclerView);
        tv_select_time.setText(DateUtil.getCurrentTime("yyyy年MM月"));
        initRecyclerView();
        // initTimePicker also sets mSelectDate, so it has to run before autoRefresh starts the
        // first list request for the current month.
        initTimePicker();
        mBillPresenter.getEntDet();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mBillPresenter.detachView();
        if (mTimePicker != null && mTimePicker.isShowing()) {
            mTimePicker.dismiss();
        }
    }

    @OnClick({R.id.tv_select_time, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                if (mTimePicker != null) {
                    mTimePicker.show();
                }
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requsetData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requsetData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(
                new BillContractView(this)
                , new BillPayView(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View v, int position) {
                // Rows whose type object is null, or whose value matches neither case, do nothing
                // when tapped.
                BillEntContractListResponse.DataBean bean = mAdapter.getData(position);
                if (bean.getTypeObj() != null) {
                    switch (bean.getTypeObj().getValue()) {
                        case 11: //合同
                            BillContractDetActivity.start(BillActivity.this, bean, mSelectDate);
                            break;
                        case 21: //充值或回款
                            BillPayDetActivity.start(BillActivity.this, bean, mSelectDate);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 初始化头部数据
     */
    private void initData(BillEntDetResponse response) {
        if (response != null) {
            ImageLoader.loadCircle(this, response.getEntUserAvatar(), iv_avatar);
            tv_name.setText(response.getEntName());
            tv_type.setText(response.getEntTypeName());

            // Each header figure works the same way: when the value is null the text is cleared
            // and its whole group is hidden, otherwise the text is filled and the group shown.
            tv_total_order_num.setText(response.getOrderNum() == null
                    ? "" : StringUtil.str2micrometer(response.getOrderNum()));
            group_total_order_num.setVisibility(
                    response.getOrderNum() == null ? View.GONE : View.VISIBLE);

            tv_total_amount.setText(response.getTotalAmount() == null
                    ? "" : StringUtil.formatPrice(response.getTotalAmount()));
            group_total_amount.setVisibility(
                    response.getTotalAmount() == null ? View.GONE : View.VISIBLE);

            tv_receivable.setText(response.getUnpaidTotalAmount() == null
                    ? "" : StringUtil.formatPrice(response.getUnpaidTotalAmount()));
            group_receivable.setVisibility(
                    response.getUnpaidTotalAmount() == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 请求数据
     */
    private void requsetData(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        mBillPresenter.getContractList(mSelectDate, mPage);
    }

    /**
     * 设置列表数据
     */
    @SuppressLint("DefaultLocale")
    private void setRecyclerData(BillEntContractListResponse data) {
        if (isRefresh) {
            // Totals are written only on a refresh, so later pages leave them alone; a null
            // response shows 0 for both.
            tv_amount.setText(String.format("账单金额 : %s", StringUtil.formatPrice(data == null ? 0L : data.getTotalAmount())));
            tv_order_num.setText(String.format("服务次数 : %d", data == null ? 0 : data.getOrderNum()));
        }
        // An empty answer on a refresh shows the empty view and stops load-more; on a load-more it
        // returns and keeps the rows already shown.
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
        // Load-more stays on only while fewer rows are shown than the server total; for example,
        // with a total of 25 and pages of 10, it stays on at 10 and 20 and turns off at 25.
        mRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < data.getTotal());
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // Starts at the current month, matching the text set in initEventAndData.
        mSelectDate = new Date();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        int titleColor = getResources().getColor(R.color.color_333333);
        int submitCancelColor = getResources().getColor(R.color.color_ff6633);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mSelectDate);
        // Only the year and month wheels are shown, and the range ends at now, so no month after
        // the current one can be picked; this activity receives the choice in onTimeSelect.
        mTimePicker = new TimePickerBuilder(this, this)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(titleColor)
                .setTitleSize(15)
                .setTitleText("选择日期")
                .setSubmitColor(submitCancelColor)
                .setCancelColor(submitCancelColor)
                .setDate(calendar)
                .setRangDate(null, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        mSelectDate = date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mSelectDate);
        // The label keeps the same year-and-month format as the first label, so it always names
        // the month that is requested.
        tv_select_time.setText(DateUtil.getDateToString(calendar.getTimeInMillis(), "yyyy年MM月"));
        //月变化重新请求数据
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showError(RxException e) {
        // Runs for every failed request, including the header request, so the refresh indicator
        // never stays open.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        EntLib.showToast(e.getMessage());
        // Only failures of the list request touch paging and the error view; a failed header
        // request just shows the toast.
        if (e.getUrl().equals("/bill/ent/contract/list")) {
            // Undoes the increment from requsetData so the next load-more asks for the same page
            // again.
            if (!isRefresh) {
                mPage--;
            }
            if (e.getErrorCode() == -9990001) { //网络错误
                // For the error code marked as a network error, the list is replaced by the
                // network error view and load-more is turned off until a refresh succeeds.
                showNetError();
                mRefreshLayout.setEnableLoadMore(false); //禁止加载更多
            }
        }
    }

    @Override
    public void showEntDet(BillEntDetResponse data) {
        initData(data);
    }

    @Override
    public void showContractList(BillEntContractListResponse data) {
        // The indicator is closed before the rows are applied, using the same isRefresh that
        // setRecyclerData reads.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(data);
    }

}
