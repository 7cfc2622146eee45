/*
 * Presenter that loads an order's service groups as a RepairListWrapper through the Gson API of
 * the injected HttpManager and passes them to the view. The request is composed with
 * RxUtils.handleResult and then rxSchedulerHelper. The Activity given at construction is stored
 * alongside the manager.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.RepairListWrapper;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.RepairListContract;

import javax.inject.Inject;

public class RepairListPresenterImpl extends BasePresenterImpl<RepairListContract.View>
        implements RepairListContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public RepairListPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getRepairList(long orderNo) {
        manager.getGsonHttpApi().ORDER_SERVICE_GROUPS(orderNo)
                .compose(RxUtils.<RepairListWrapper>handleResult())
                .compose(RxUtils.<RepairListWrapper>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<RepairListWrapper>() {
                    @Override
                    public void onSuccess(RepairListWrapper wrapper) {
                        if (mView != null) {
                            mView.setRepairList(wrapper);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // The failure is wrapped in a new RxException together with the
                            // request path string before it reaches showError, rather than passed
                            // on as is.
                            mView.showError(new RxException(e, "/order/service/groups"));
                        }
                    }
                });
    }
}
