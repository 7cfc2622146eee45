/*
 * Loads one page of order history for a given longitude and latitude and passes it to the attached
 * view, or passes the failure to its showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.OrderHistoryResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderHistoryContract;

import javax.inject.Inject;

public class OrderHistoryPresenterImpl extends BasePresenterImpl<OrderHistoryContract.View> implements OrderHistoryContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderHistoryPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderHistory(int page, double longitude, double latitude) {
        // Arguments reach ORDER_HISTORY in the order longitude, latitude, page, page size, which
        // differs from this method's own order with page first. The page size is fixed at 10, so a
        // call for page 3 sends (longitude, latitude, 3, 10).
        manager.getGsonHttpApi()
                .ORDER_HISTORY(longitude, latitude, page, 10)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderHistoryResponse>() {
                    @Override
                    public void onSuccess(OrderHistoryResponse response) {
                        // mView can be null when the reply comes back, so both callbacks check it
                        // before calling the view.
                        if (mView != null) {
                            mView.showOrderHistory(response);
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
