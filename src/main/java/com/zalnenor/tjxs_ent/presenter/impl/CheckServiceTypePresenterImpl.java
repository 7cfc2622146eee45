/*
 * Sends the given type ids in one SPECIAL_ORDER_TYPE request and hands the returned list, with
 * untyped Object elements, straight to the view's onCheckResult; failures go to showError. The
 * view is checked for null in both callbacks, so nothing is delivered while it is unset.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.CheckServiceTypeContract;

import java.util.List;

import javax.inject.Inject;

public class CheckServiceTypePresenterImpl extends BasePresenterImpl<CheckServiceTypeContract.View>
        implements CheckServiceTypeContract.Presenter {

    private HttpManager manager;

    @Inject
    public CheckServiceTypePresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void checkService2SetStartWorkTime(List<Long> typeIds) {
        // typeIds is passed to the API unchanged; the list is neither copied nor checked here, so
        // an empty or null list reaches the request as it is.
        manager.getGsonHttpApi().SPECIAL_ORDER_TYPE(typeIds)
                .compose(RxUtils.handleResult()).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> objects) {
                        if (mView != null) {
                            mView.onCheckResult(objects);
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
