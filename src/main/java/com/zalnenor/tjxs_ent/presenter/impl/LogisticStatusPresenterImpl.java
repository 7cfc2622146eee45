/*
 * Loads the logistics trace for a shipment and gives it, or the error, to the attached view.
 * getTraceData passes the shipper code and logistic code straight to the HTTP API. It unwraps the
 * reply with handleResult and threads it with rxSchedulerHelper. The view is updated only while
 * one is attached.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.LogisticTraceResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.LogisticStatusContract;

import javax.inject.Inject;

/**
 * 物流状态
 */

public class LogisticStatusPresenterImpl extends BasePresenterImpl<LogisticStatusContract.View> implements
        LogisticStatusContract.Presenter {

    private Activity activity;
    private HttpManager manager;
    
    @Inject
    public LogisticStatusPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getTraceData(String shipperCode, String logisticCode) {
        // Both codes are forwarded as given; empty or null values are left for the server to
        // reject, and its error reaches onFailed.
        manager.getGsonHttpApi().LOGISTIC_TRACES(shipperCode,logisticCode)
                .compose(RxUtils.<LogisticTraceResponse>handleResult())
                .compose(RxUtils.<LogisticTraceResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<LogisticTraceResponse>() {
                    @Override
                    public void onSuccess(LogisticTraceResponse logisticTraceResponse) {
                        // mView may be null after detachment, so late replies are dropped.
                        if (mView != null) {
                            mView.setTraceData(logisticTraceResponse);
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
