/*
 * Requests the app's static configuration and returns it to the view. Unlike the other presenters
 * here, it takes no constructor arguments and gets its HttpManager from
 * HttpManager.getInstanceStatic. getStaticConfig sends STATIC_CONFIG with fixed numeric arguments
 * and this app's package name. The response goes to onStaticConfigSuccess, or the RxException goes
 * to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.StaticConfigContract;

import javax.inject.Inject;

public class StaticConfigPresenterImpl extends BasePresenterImpl<StaticConfigContract.View>
        implements StaticConfigContract.Presenter{


        private HttpManager manager;

        @Inject
        public StaticConfigPresenterImpl() {
                // The instance comes from the static accessor rather than from injection, so every
                // presenter built by its factory uses whatever HttpManager.getInstanceStatic
                // returns.
                manager = HttpManager.getInstanceStatic();
        }

        @Override
        public void getStaticConfig(int version) {
                // The transformers apply in the order written: handleResult, then retryWithDelay,
                // then rxSchedulerHelper. Among the presenters shown, only this one adds the retry
                // step.
                manager.getGsonHttpApi()
                        .STATIC_CONFIG(2, 2, 43, "com.zalnenor.tjxs_ent")
                        .compose(RxUtils.<StaticConfigResponse>handleResult())
                        .compose(RxUtils.<StaticConfigResponse>retryWithDelay())
                        .compose(RxUtils.<StaticConfigResponse>rxSchedulerHelper())
                        .subscribe(new BaseSubscriber<StaticConfigResponse>() {
                                @Override
                                public void onSuccess(StaticConfigResponse staticConfigResponse) {
                                        if (mView != null) mView.onStaticConfigSuccess(staticConfigResponse);
                                }

                                @Override
                                public void onFailed(RxException e) {
                                        if (mView != null) mView.showError(e);
                                }
                        });
        }
}
