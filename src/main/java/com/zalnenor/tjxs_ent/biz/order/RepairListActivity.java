/*
 * Shows the service records of one order in a RecyclerView and opens the right screen when a
 * record is tapped. start passes orderNo and a flag that controls whether the "service report"
 * button is visible. initEventAndData sets up the header and the list, shows a loading dialog and
 * asks the injected presenter for the list. The presenter answers through setRepairList or
 * showError, and both close the dialog. A tapped item opens an entry screen or a read-only screen,
 * and the report button opens the PDF preview for this order.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs_ent.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs_ent.biz.order.adapter.RepairListAdapter;
import com.zalnenor.tjxs_ent.biz.order.repair.step.StepRecodeActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.CheckRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.DefaultRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.InstallRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.PlaceRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.RepairRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SupportRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.SurveyRecodeVOActivity;
import com.zalnenor.tjxs_ent.biz.order.repair.viewonly.TestingRecodeVOActivity;
import com.zalnenor.tjxs_ent.http.config.ApiHost;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.model.response.RepairListWrapper;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.RepairListContentBean;
import com.zalnenor.tjxs_ent.presenter.contract.RepairListContract;
import com.zalnenor.tjxs_ent.presenter.impl.RepairListPresenterImpl;

import java.util.ArrayList;

import javax.inject.Inject;

public class RepairListActivity extends BaseActivity implements RepairListContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.rcv_repair_list)
    RecyclerView mRecyclerView;

    @Inject
    RepairListPresenterImpl mRepairListPresenter;
    private RepairListAdapter mAdapter;
    /**
     * Order number read from the intent, defaulting to 0; it is used for the list request, the
     * report URL and each service opened from the list.
     */
    private long orderNo;

    /**
     * The activity reads these extras under the exact keys "orderNo" and "showReport", so the
     * strings must match initEventAndData.
     */
    public static void start(Activity activity, long orderNo, boolean showReport) {
        Intent intent = new Intent(activity, RepairListActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("showReport", showReport);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repair_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRepairListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.repair_add_title));
        tvTopRight.setText("服务报告");

        setTargetView(mRecyclerView);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        boolean showReport = getIntent().getBooleanExtra("showReport", false);
        // The report button is hidden unless the caller passed showReport as true.
        llTopRight.setVisibility(showReport ? View.VISIBLE : View.GONE);

        initRecyclerView();
        // The loading dialog opened here is closed in both setRepairList and showError, whichever
        // the presenter calls.
        showLoadingDialog();
        mRepairListPresenter.getRepairList(orderNo);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRepairListPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.ll_top_right:
                // Drops the first character of ApiHost.REPORT_DOWNLOAD, appends the rest to the
                // base URL and adds the order as a query parameter; for orderNo 1001 the URL ends
                // with "?orderNo=1001".
                String url = HttpManager.getBaseUrl() + ApiHost.REPORT_DOWNLOAD.substring(1) + "?orderNo=" + orderNo;
                PreviewPDFReportActivity.startForDownload(this, url);
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Reads the item from the adapter by position rather than from the bean argument,
                // and assumes it wraps a RepairListContentBean.
                RepairListContentBean content = (RepairListContentBean) mAdapter.getData(position).getData();
                RepairListResponse.ServiceBean service = content.getService();
                RepairListResponse.ItemsBean serviceItem = content.getItem();
                // Taps on items that lack either a service or an item, such as rows without both
                // parts, are ignored.
                if (service != null && serviceItem != null) {
                    // Puts this screen's orderNo on the service object before any target screen
                    // receives it.
                    service.setOrderNo(orderNo);
                    if (serviceItem.getPageType() == 1) {//录入页
                        RepairRecodeActivity.start(RepairListActivity.this, service, serviceItem.getId());
                    } else {//只读页
                        go2RecodeActivity(serviceItem.getServiceTemplateId(), serviceItem.getId(), service);
                    }
                }
            }
        });
    }

    /**
     * Picks a read-only screen by template id, with several ids sharing a screen (21 to 23, 71 to
     * 73, 1011 and 1021); any id not listed opens nothing.
     */
    private void go2RecodeActivity(int serviceTemplateId, long itemsBeanId, RepairListResponse.ServiceBean service) {
        switch (serviceTemplateId) {
            case 11:
                DefaultRecodeVOActivity.start(this, itemsBeanId, service);
                break;
            case 21:
            case 22:
            case 23:
                InstallRecodeVOActivity.start(this, itemsBeanId, service);
                break;
            case 31: //点检
                CheckRecodeVOActivity.start(this, itemsBeanId, service);
                break;
            case 41: //勘察
                SurveyRecodeVOActivity.start(this, itemsBeanId, service);
                break;
            case 51: //调测
                TestingRecodeVOActivity.start(this, itemsBeanId, service);
                break;
            case 61:
                SupportRecodeVOActivity.start(this, itemsBeanId, service);
                break;
            case 71:
            case 72:
            case 73:
                RepairRecodeVOActivity.start(this, itemsBeanId, service);
                break;
            case 81:
                PlaceRecodeVOActivity.start(this, itemsBeanId, service);
                break;
            case 1011:
            case 1021:
                StepRecodeActivity.start(this, itemsBeanId, service);
                break;
        }

    }

    /**
     * The network-error state is shown only for that one error code on the "/order/service/groups"
     * request, while the message toast appears for every error.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        if (TextUtils.equals(e.getUrl(), "/order/service/groups")) {
            if (e.getErrorCode() == -9990001) {
                showNetError();
            }
        }
        EntLib.showToast(e.getMessage());
    }

    /**
     * A null wrapper and an empty group list both lead to the empty state; otherwise the groups
     * replace the adapter's data.
     */
    @Override
    public void setRepairList(RepairListWrapper wrapper) {
        dismissLoadingDialog();
        if (wrapper == null) {
            showEmptyError();
        } else {
            ArrayList<RepairListResponse> groups = wrapper.getGroups();
            if (groups.size() == 0) {
                showEmptyError();
            } else {
                showContent();
                mAdapter.setData(wrapper.getGroups());
            }
        }
    }
}
