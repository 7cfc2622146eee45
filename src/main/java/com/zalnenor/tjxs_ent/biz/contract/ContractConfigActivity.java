/*
 * Shows the configuration items of one contract. start() passes the contract detail bean;
 * initEventAndData fills the header from it and calls autoRefresh. The refresh layout's callbacks
 * then call requestData, which asks the injected presenter for one page. The presenter answers
 * through showContractConfig or showError, and both end the refresh animation before they touch
 * the list. mPage and isRefresh are shared between the request and its response, so each response
 * is read with the mode of the latest request. The presenter is attached in initInject and
 * detached in onDestroyActivity.
 */
package com.zalnenor.tjxs_ent.biz.contract;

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
import com.zalnenor.tjxs_ent.biz.contract.adapter.ContractConfigView;
import com.zalnenor.tjxs_ent.biz.contract.adapter.ContractDetAdapter;
import com.zalnenor.tjxs_ent.http.model.response.ContractConfigResponse;
import com.zalnenor.tjxs_ent.http.model.response.ContractDetResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ContractConfigContract;
import com.zalnenor.tjxs_ent.presenter.impl.ContractConfigPresenterImpl;
import com.zalnenor.tjxs_ent.widget.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContractConfigActivity extends BaseActivity implements ContractConfigContract.View {

    private static final String EXTRA_BEAN = "extra_bean";
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_settle_type)
    TextView tv_settle_type;
    @BindView(R.id.tv_settle_value)
    TextView tv_settle_value;
    @BindView(R.id.tv_area)
    ExpandableTextView tv_area;
    @BindView(R.id.tv_cust)
    TextView tv_cust;
    @BindView(R.id.fl_cust)
    FrameLayout fl_cust;
    @BindView(R.id.rcv_contract_config)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_contract_config)
    SmartRefreshLayout mRefreshLayout;
    @Inject
    ContractConfigPresenterImpl mContractConfigPresenter;

    private RVAdapter<ContractConfigResponse.DataBean> mAdapter;
    private ContractDetResponse.DataBean mInfoBean;
    private List<ContractConfigResponse.DataBean> mDataList = new ArrayList<>();
    /**
     * Zero-based page index. Refresh resets it to 0, load-more increments it before the request,
     * and a failed load-more decrements it back.
     */
    private int mPage = 0;
    /**
     * Mode of the latest request; the response handlers read it to decide whether to replace the
     * list or append to it.
     */
    private boolean isRefresh = true;

    public static void start(Activity activity, ContractDetResponse.DataBean bean) {
        Intent intent = new Intent(activity, ContractConfigActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_contract_config;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come before attachView, since the presenter field is null until inject
        // runs.
        getActivityComponent().inject(this);
        mContractConfigPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("配置项详情");
        setTargetView(mRecyclerView);
        mInfoBean = getIntent().getParcelableExtra(EXTRA_BEAN);
        initInfo();
        initRecyclerView();
        // autoRefresh triggers onRefresh, so the first page arrives through the same path as a
        // pull-to-refresh.
        mRefreshLayout.autoRefresh();
    }

    /**
     * 必须 解绑
     */
    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mContractConfigPresenter.detachView();
    }

    private void initInfo() {
        if (mInfoBean != null) {
            tv_settle_type.setText(mInfoBean.getSettleTypeName());
            tv_settle_value.setText(mInfoBean.getSettleValueName());
            tv_area.setText(ContractDetAdapter.getAreaStr(mInfoBean.getGrantAreas()));
            // The customer row is hidden when the name is null or empty.
            fl_cust.setVisibility(TextUtils.isEmpty(mInfoBean.getCustName()) ? View.GONE : View.VISIBLE);
            tv_cust.setText(mInfoBean.getCustName());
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
        mAdapter = new RVAdapter<>(new ContractConfigView());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void requestData(boolean refresh) {
        isRefresh = refresh;
        // Without a bean there is no contract id to query, so the method only stops the refresh
        // indicator.
        if (mInfoBean == null) {
            ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        } else {
            if (isRefresh) {
                mPage = 0;
            } else {
                // After pages 0 and 1 have loaded, a load-more asks for page 2. If that request
                // fails, showError sets mPage back to 1, so the next attempt asks for page 2
                // again.
                mPage++;
            }
            mContractConfigPresenter.getContractConfig(mInfoBean.getId(), mPage);
        }
    }

    /**
     * 处理列表数据
     */
    private void setRecyclerData(ContractConfigResponse contractDetResponse) {
        // Only an empty first page shows the empty state. An empty load-more page goes to the else
        // branch and appends nothing.
        if (isRefresh && (contractDetResponse == null || contractDetResponse.getData().size() == 0)) {
            mDataList.clear();
            showEmptyError("暂无配置项信息", 0);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            showContent();
            if (isRefresh) {
                mDataList.clear();
                mDataList.addAll(contractDetResponse.getData());
                mAdapter.setDatas(mDataList);
            } else {
                mAdapter.addData(contractDetResponse.getData());
            }
            // Load-more stays enabled while mDataList holds fewer items than the server's total;
            // for example, 20 of 45 keeps it on and 45 of 45 turns it off.
            mRefreshLayout.setEnableLoadMore(mDataList.size() < contractDetResponse.getTotal());
        }
    }

    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (!isRefresh) {
            mPage--;
        }
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
        // For the device-list endpoint with error code -9990001, the list is cleared, the
        // network-error view replaces the content and load-more is disabled. Other errors keep the
        // current list after the toast.
        if (e.getUrl().equals("/ent/contract/agreement/device/list") && e.getErrorCode() == -9990001) {
            mDataList.clear();
            showNetError();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showContractConfig(ContractConfigResponse configResponse) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(configResponse);
    }

    @OnClick({R.id.tv_top_back, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_area:
                // Opens the area list only when the bean has at least one grant area.
                if (mInfoBean != null && mInfoBean.getGrantAreas().size() > 0) {
                    AreaDetActivity.start(this, mInfoBean.getGrantAreas());
                }
                break;
            default:
                break;
        }
    }
}
