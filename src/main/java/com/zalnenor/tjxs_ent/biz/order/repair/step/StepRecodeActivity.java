/*
 * Lists the steps of one service's repair record and opens StepDetActivity for a tapped step. The
 * presenter is injected and attached in initInject and is asked for data in onResume with the
 * order id, service id and order number. It answers through setStepData or showError. The result
 * is kept in repairStep, which the click listener passes on with the tapped position, and
 * onDestroyActivity detaches the presenter.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs_ent.biz.order.repair.step.item.StepItem;
import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;
import com.zalnenor.tjxs_ent.http.model.response.RepairStep;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.model.StepBean;
import com.zalnenor.tjxs_ent.presenter.contract.StepRecodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.StepRecodePresenterImpl;

import javax.inject.Inject;

public class StepRecodeActivity extends BaseActivity implements StepRecodeContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    StepRecodePresenterImpl mStepRecodePresenter;

    /**
     * Order id from the intent; 0 when the extra is missing.
     */
    private long id;
    private RVAdapter<StepBean> mAdapter;
    private RepairListResponse.ServiceBean mService;
    private RepairStep repairStep;

    public static void start(Activity activity, long orderId, RepairListResponse.ServiceBean service) {
        Intent intent = new Intent(activity, StepRecodeActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("bean", service);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_step_recode;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mStepRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        id = getIntent().getLongExtra("id", 0);
        mService = getIntent().getParcelableExtra("bean");

        setTargetView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new StepItem());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Taps before the first result arrives are ignored, since there is no step data to
                // pass on yet.
                if (repairStep != null){
                    StepDetActivity.start(StepRecodeActivity.this,repairStep,position);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the detail screen, unless the held
        // result is marked view-only. The first resume always loads because repairStep is still
        // null.
        if (repairStep == null || !repairStep.isViewOnly()){
            showLoadingDialog();
            mStepRecodePresenter.getStepData(id, mService.getServiceId(), mService.getOrderNo());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mStepRecodePresenter.detachView();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Only a failure of the "/order/service/detail" request with error code -9990001 switches
        // to the network-error view; any other error just hides the loading dialog.
        if (TextUtils.equals(e.getUrl(), "/order/service/detail")) {
            if (e.getErrorCode() == -9990001) {
                showNetError();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        doCommonBack();
    }

    @Override
    public void setStepData(RepairStep stepBeans) {
        dismissLoadingDialog();
        repairStep = stepBeans;
        // A null result or one with no steps shows the empty view. repairStep is still assigned,
        // so after a null result taps stay ignored and the next resume loads again.
        if (stepBeans == null || stepBeans.getSteps().size() == 0) {
            showEmptyError();
        } else {
            showContent();
            tvTopTitle.setText(stepBeans.getServiceTemplateName());
            // Adapter positions equal step indices, which is what StepDetActivity receives as its
            // position.
            mAdapter.setDatas(stepBeans.getSteps());
        }
    }
}
