/*
 * Sends an online appeal record to the server and reports the outcome to the attached view.
 * addTrace passes the TraceParam to the ADD_TRACE call, composes RxUtils.handleResult and then
 * RxUtils.rxSchedulerHelper, and subscribes with a BaseSubscriber whose two callbacks forward
 * either success or the RxException to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.TraceParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.AddAppealContract;

import javax.inject.Inject;

/**
 * @描述 ${在线申诉}
 */

public class AddAppealPresenterImpl extends BasePresenterImpl<AddAppealContract.View> implements AddAppealContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    /**
     * Both dependencies are supplied by injection, and AddAppealPresenterImpl_Factory calls this
     * constructor.
     */
    @Inject
    public AddAppealPresenterImpl(Activity activity,HttpManager manager) {
        this.activity=activity;
        this.manager=manager;
    }

    @Override
    public void addTrace(TraceParam param) {
        manager.getGsonHttpApi().ADD_TRACE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply body is ignored and only the fact of success reaches the view.
                        // Nothing is delivered when mView is null.
                        if (mView!=null)
                            mView.addTraceSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView!=null)
                            mView.showError(e);
                    }
                });
    }
}
