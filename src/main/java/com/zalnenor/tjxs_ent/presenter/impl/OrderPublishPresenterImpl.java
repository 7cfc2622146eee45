/*
 * Publishes an order by number with a chosen payment method and tells the view whether it worked.
 * Unlike the other presenters in this package, it reports failure through onPublishFailed with
 * only the exception's message, not through showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderPublishParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderPublishContract;

import javax.inject.Inject;

public class OrderPublishPresenterImpl extends BasePresenterImpl<OrderPublishContract.View>
        implements OrderPublishContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderPublishPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doPublishOrder(long orderNo,@NonNull String payway) {
        // The order number and payway are packed into one OrderPublishParam. handleBaseResult
        // keeps the BaseResponse wrapper, so the reply's data field, rather than its message, is
        // what reaches onPublishSuccess.
        manager.getGsonHttpApi()
                .ORDER_PUBLISH(new OrderPublishParam(orderNo,payway))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.onPublishSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // Only e.getMessage() is forwarded, so the view receives text without
                            // the exception object itself.
                            mView.onPublishFailed(e.getMessage());
                        }
                    }
                });
    }
}
