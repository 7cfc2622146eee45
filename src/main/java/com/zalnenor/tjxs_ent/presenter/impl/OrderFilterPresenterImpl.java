/*
 * Fetches the order filter parameters from the server and hands them to the attached view, or
 * hands any failure to the view's error display. The request comes from the HttpManager given at
 * construction and passes through two RxUtils transformers. It is then answered by a
 * BaseSubscriber whose two callbacks each check mView before using it.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.OrderFilterResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderFilterContract;

import javax.inject.Inject;

public class OrderFilterPresenterImpl extends BasePresenterImpl<OrderFilterContract.View> implements OrderFilterContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderFilterPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderParam() {
        // After handleResult and rxSchedulerHelper, the subscriber gets the result as an
        // OrderFilterResponse, not as the BaseResponse wrapper seen in the handleBaseResult
        // chains.
        manager.getGsonHttpApi().getFilterParam()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderFilterResponse>() {
                    @Override
                    public void onSuccess(OrderFilterResponse response) {
                        // mView may be null by the time the reply arrives, so each callback skips
                        // the view call instead of dereferencing it.
                        if (mView != null) {
                            mView.setOrderFilterParam(response);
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
