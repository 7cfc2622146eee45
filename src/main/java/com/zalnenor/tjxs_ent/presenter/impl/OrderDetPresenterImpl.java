/*
 * Loads the detail of one order for an OrderDetContract view. The request composes
 * RxUtils.handleResult, then RxUtils.retryWithDelay, then rxSchedulerHelper. Because
 * retryWithDelay sits after handleResult, it sees errors raised while handling the result as well
 * as those from the call itself. Results and failures reach the view only when mView is set.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderDetContract;

import javax.inject.Inject;

public class OrderDetPresenterImpl extends BasePresenterImpl<OrderDetContract.View> implements OrderDetContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderDetPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderDet(long orderId) {
        manager.getGsonHttpApi().ORDER_DETAIL(orderId)
                .compose(RxUtils.<OrderDetResponse>handleResult())
                .compose(RxUtils.<OrderDetResponse>retryWithDelay())
                .compose(RxUtils.<OrderDetResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderDetResponse>() {
                    @Override
                    public void onSuccess(OrderDetResponse detailBean) {
                        if (mView != null) {
                            mView.showOrderDet(detailBean);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // Failures that reach onFailed are not passed on directly. A new
                            // RxException is built from the original exception and the
                            // "/order/detail" path string before it goes to showError.
                            mView.showError(new RxException(e, "/order/detail"));
                        }
                    }
                });
    }
}
