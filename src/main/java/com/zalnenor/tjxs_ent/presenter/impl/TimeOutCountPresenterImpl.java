/*
 * Fetches the count of timed-out orders and shows it in the view. getTimeOutOrdersCount calls
 * ORDER_COUNT_BY_TIMEOUT and applies RxUtils.handleResult and rxSchedulerHelper. The Integer count
 * goes to showTimeOutOrdersCount, or the RxException goes to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.TimeOutCountContract;

import javax.inject.Inject;

public class TimeOutCountPresenterImpl
        extends BasePresenterImpl<TimeOutCountContract.View>
        implements TimeOutCountContract.Presenter
{

    private HttpManager manager;

    @Inject
    public TimeOutCountPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getTimeOutOrdersCount() {
        manager.getGsonHttpApi()
                .ORDER_COUNT_BY_TIMEOUT()
                .compose(RxUtils.<Integer>handleResult())
                .compose(RxUtils.<Integer>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        // The boxed Integer is handed over as received, and nothing is delivered
                        // if the view is no longer attached.
                        if (mView != null) mView.showTimeOutOrdersCount(count);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)  mView.showError(e);
                    }
                });
    }
}
