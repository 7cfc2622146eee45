/*
 * Loads the order-status timeout configuration and passes it to the view. getTimeOutConfig calls
 * ORDER_STATUS_CONFIG_TIMEOUT with no arguments and applies RxUtils.handleResult and
 * rxSchedulerHelper. The list of OrderStatusResponse goes to showTimeOutConfig, or the RxException
 * goes to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.TimeOutConfigContract;

import java.util.List;

import javax.inject.Inject;

public class TimeOutConfigPresenterImpl extends BasePresenterImpl<TimeOutConfigContract.View>
        implements TimeOutConfigContract.Presenter {

    private HttpManager manager;

    @Inject
    public TimeOutConfigPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getTimeOutConfig() {
        manager.getGsonHttpApi()
                .ORDER_STATUS_CONFIG_TIMEOUT()
                .compose(RxUtils.<List<OrderStatusResponse>>handleResult())
                .compose(RxUtils.<List<OrderStatusResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderStatusResponse>>() {
                    @Override
                    public void onSuccess(List<OrderStatusResponse> orderStatusResponseList) {
                        // The list is forwarded unchanged. Both callbacks do nothing when no view
                        // is attached.
                        if (mView != null) mView.showTimeOutConfig(orderStatusResponseList);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)  mView.showError(e);
                    }
                });
    }
}
