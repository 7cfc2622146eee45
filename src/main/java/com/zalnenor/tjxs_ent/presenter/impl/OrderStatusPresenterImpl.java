/*
 * Fetches the list of order status configuration entries and passes it to the attached view, or
 * passes the failure to its error display.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderStatusContract;

import java.util.List;

import javax.inject.Inject;

public class OrderStatusPresenterImpl extends BasePresenterImpl<OrderStatusContract.View> implements OrderStatusContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderStatusPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderStatus() {
        // The request takes no arguments. After handleResult, the subscriber receives a List of
        // OrderStatusResponse, which goes to showOrderStatus as received, with no filtering or
        // reordering here.
        manager.getGsonHttpApi()
                .ORDER_STATUS_CONFIG()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderStatusResponse>>() {

                    @Override
                    public void onSuccess(List<OrderStatusResponse> orderStatusResponses) {
                        // mView may be null when the reply arrives, so it is checked before both
                        // the success and the failure calls.
                        if (mView != null) {
                            mView.showOrderStatus(orderStatusResponses);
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
