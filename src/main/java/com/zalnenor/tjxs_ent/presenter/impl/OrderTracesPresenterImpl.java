/*
 * Presenter for an order's progress screen that sends two requests through the Gson API of the
 * injected HttpManager: one for the list of progress entries of an order and one for the string
 * shown by showEngNumber. Each request is composed with RxUtils.handleResult and then
 * rxSchedulerHelper before subscribing, and each BaseSubscriber forwards either the data or the
 * RxException to the attached view. Only the manager is kept between calls, so the two methods can
 * be called in any order.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.OrderProgressResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderTracesContract;

import java.util.List;

import javax.inject.Inject;

public class OrderTracesPresenterImpl extends BasePresenterImpl<OrderTracesContract.View>
        implements OrderTracesContract.Presenter {

    private HttpManager manager;

    @Inject
    public OrderTracesPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderTraces(long orderNo) {
        // The list reaches showOrderTraces as received, and when no view is attached the result is
        // dropped.
        manager.getGsonHttpApi().ORDER_TRACES(orderNo)
                .compose(RxUtils.<List<OrderProgressResponse>>handleResult())
                .compose(RxUtils.<List<OrderProgressResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<OrderProgressResponse>>() {
                    @Override
                    public void onSuccess(List<OrderProgressResponse> datas) {
                        if (mView != null) {
                            mView.showOrderTraces(datas);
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

    @Override
    public void contactEng(long orderNo) {
        manager.getGsonHttpApi().SECRET_NO_GET(orderNo).compose(RxUtils.<String>handleResult())
                .compose(RxUtils.<String>rxSchedulerHelper()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String str) {
                if (mView != null) {
                    // A null body becomes an empty string, so showEngNumber is never handed null.
                    if (str == null) {
                        str = "";
                    }
                    mView.showEngNumber(str);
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
