/*
 * Submits a ReleaseParam to the order preview request and passes the returned OrderDetResponse to
 * the view, and separately fetches start work time data for the view. The two calls share only the
 * HttpManager and mView, and neither reads the other's result. They can therefore be issued in
 * either order, with their replies handled independently. In both calls any failure goes to
 * showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.StartWorkTimeResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.OrderPreviewContract;

import javax.inject.Inject;

public class OrderPreviewPresenterImpl extends BasePresenterImpl<OrderPreviewContract.View>
        implements OrderPreviewContract.Presenter {
    private HttpManager manager;

    @Inject
    public OrderPreviewPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doOrderPreview(@NonNull ReleaseParam param) {
        // param is marked @NonNull and goes straight to ORDER_PREVIEW without any check here, so
        // callers must supply a real value.
        manager.getGsonHttpApi()
                .ORDER_PREVIEW(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderDetResponse>() {
                    @Override
                    public void onSuccess(OrderDetResponse orderDetResponse) {
                        // mView can be null by the time the preview reply arrives, so the success
                        // and failure paths both check it.
                        if (mView != null) {
                            mView.onPreviewSuccess(orderDetResponse);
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
    public void getStartWorkTimeResponse() {
        // START_WORK_TIME is always called with the fixed argument 2, since this method takes no
        // parameters that could change it.
        manager.getGsonHttpApi()
                .START_WORK_TIME(2)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<StartWorkTimeResponse>() {
                    @Override
                    public void onSuccess(StartWorkTimeResponse response) {
                        // The response is handed to setStartWorkTime as received; failures take
                        // the same showError path as the preview call.
                        if (mView != null) {
                            mView.setStartWorkTime(response);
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
