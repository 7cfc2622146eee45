/*
 * Loads the complaints recorded against one order for an OrderComplainsContract view. The request
 * result passes through RxUtils.handleResult to an ArrayList<ComplainsBean>, and then through
 * rxSchedulerHelper, before reaching showOrderComplains. Both callbacks do nothing when mView is
 * null.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.ComplainsBean;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderComplainsContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderComplainsPresenterImpl extends BasePresenterImpl<OrderComplainsContract.View> implements OrderComplainsContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderComplainsPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderComplains(long orderId) {
        // orderId is sent as given; nothing here checks for zero or negative ids.
        manager.getGsonHttpApi().COMPLAIN_ORDER_COMPLAINS(orderId)
                .compose(RxUtils.<ArrayList<ComplainsBean>>handleResult())
                .compose(RxUtils.<ArrayList<ComplainsBean>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ArrayList<ComplainsBean>>() {
                    @Override
                    public void onSuccess(ArrayList<ComplainsBean> complainsBeans) {
                        if (mView != null) {
                            mView.showOrderComplains(complainsBeans);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // The failure is not passed on directly. A new RxException is built
                            // from the original exception and the "/complain/order/complains" path
                            // string, and that is what showError receives.
                            mView.showError(new RxException(e, "/complain/order/complains"));
                        }
                    }
                });
    }
}
