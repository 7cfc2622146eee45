/*
 * Requests the payment ways available for continuing an existing order and shows them on an
 * OrderContinueContract view. A single call passes through RxUtils.handleResult and
 * rxSchedulerHelper. Then showOrderPayways receives the unwrapped OrderContinueResponse, or
 * showError receives the unchanged RxException, each only when mView is set.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.OrderContinueResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderContinueContract;

import javax.inject.Inject;

public class OrderContinuePresenterImpl extends BasePresenterImpl<OrderContinueContract.View> implements OrderContinueContract.Presenter {
    /**
     * Injected once; its getGsonHttpApi() provides the ORDER_CONTINUE call.
     */
    private HttpManager manager;

    @Inject
    public OrderContinuePresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderPayways(long orderId) {
        // The first argument is the literal 2 on every call, and only orderId varies. Neither
        // argument is validated here.
        manager.getGsonHttpApi().ORDER_CONTINUE(2, orderId)
                .compose(RxUtils.<OrderContinueResponse>handleResult())
                .compose(RxUtils.<OrderContinueResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderContinueResponse>() {
                    @Override
                    public void onSuccess(OrderContinueResponse continueBean) {
                        if (mView != null) {
                            mView.showOrderPayways(continueBean);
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
