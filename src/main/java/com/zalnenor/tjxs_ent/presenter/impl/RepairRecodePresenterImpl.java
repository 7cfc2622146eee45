/*
 * Presenter that fetches a repair record as a plain String for a record id, a service id and an
 * order number and gives it to the view through setRecodeData. Only rxSchedulerHelper is composed,
 * with no handleResult step, so the String from REPAIR_DETAIL reaches the view as the endpoint
 * emits it.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.RepairRecodeContract;

import javax.inject.Inject;

public class RepairRecodePresenterImpl extends BasePresenterImpl<RepairRecodeContract.View>
        implements RepairRecodeContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public RepairRecodePresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getRecodeData(long id, long serviceId, long orderNo) {
        // REPAIR_DETAIL takes its arguments by position, so their order must stay id, serviceId,
        // orderNo.
        manager.getGsonHttpApi().REPAIR_DETAIL(id, serviceId, orderNo)
                .compose(RxUtils.<String>rxSchedulerHelper()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.setRecodeData(s);
                }
            }

            @Override
            public void onFailed(RxException e) {
                if (mView != null) {
                    mView.showError(e);
                }
            }
        });
    }
}
