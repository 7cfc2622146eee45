/*
 * Fetches the repair step record for an order and shows it in the view. getStepData passes id,
 * tempID and orderNo to REPAIR_STEP and runs the response through RxUtils.handleResult and
 * rxSchedulerHelper. The RepairStep goes to setStepData, or the RxException goes to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.RepairStep;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.StepRecodeContract;

import javax.inject.Inject;

public class StepRecodePresenterImpl extends BasePresenterImpl<StepRecodeContract.View>
        implements StepRecodeContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public StepRecodePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getStepData(long id, long tempID, long orderNo) {
        // The three longs go to REPAIR_STEP by position. Swapping id, tempID and orderNo at a call
        // site still compiles but sends different values.
        manager.getGsonHttpApi()
                .REPAIR_STEP(id, tempID, orderNo)
                .compose(RxUtils.<RepairStep>handleResult())
                .compose(RxUtils.<RepairStep>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<RepairStep>() {
                    @Override
                    public void onSuccess(RepairStep repairStep) {
                        // Skipped when no view is attached, so a response that arrives after the
                        // view is gone is dropped.
                        if (mView != null) mView.setStepData(repairStep);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
