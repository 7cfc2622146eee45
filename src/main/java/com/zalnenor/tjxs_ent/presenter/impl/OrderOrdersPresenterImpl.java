/*
 * Requests a page of orders filtered by status, keyword, kind and lists of category, device and
 * service values, then shows the result in the attached view. Failures are wrapped in a new
 * exception before they reach the view's error display.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.OrderOrdersResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderOrdersContract;

import java.util.List;

import javax.inject.Inject;

public class OrderOrdersPresenterImpl extends BasePresenterImpl<OrderOrdersContract.View> implements OrderOrdersContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderOrdersPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void loadOrderOrders(Integer orderStatus, int startPage, String keyword, Integer orderKind,List<Long> cagegoryIds,List<Long> deviceIds,List<String> servies) {
        // The page size is fixed at 10, placed between startPage and keyword. The boxed Integer
        // and List parameters are passed through unchanged, including any nulls.
        manager.getGsonHttpApi()
                .ORDER_ORDERS(orderStatus, startPage, 10, keyword,orderKind,cagegoryIds,deviceIds,servies)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderOrdersResponse>() {
                    @Override
                    public void onSuccess(OrderOrdersResponse orderOrdersResponse) {
                        // mView is checked in both callbacks because it may be null when the reply
                        // arrives.
                        if (mView != null) {
                            mView.showOrders(orderOrdersResponse);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // The original exception is wrapped in a new RxException together with
                            // the literal "/order/orders2ent", so the view receives that label
                            // with the failure rather than the bare exception.
                            mView.showError(new RxException(e,"/order/orders2ent"));
                        }
                    }
                });
    }
}
