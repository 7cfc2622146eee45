/*
 * Presenter that marks pushed messages and articles as read on the server through the Gson API of
 * the injected HttpManager. Each of its three requests is composed with RxUtils.handleResult and
 * then rxSchedulerHelper, ignores the Object body on success, and forwards failures to showError.
 * Marking one message hands back the list position it was given, while both bulk requests end in
 * clearPushHistorySuccess, so the view cannot tell them apart from the callback alone.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.ArticleReadAllParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.PushHistoryReadParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.PushHistoryReadContract;

import javax.inject.Inject;

public class PushHistoryReadPresenterImpl extends BasePresenterImpl<PushHistoryReadContract.View>
        implements PushHistoryReadContract.Presenter {

    private HttpManager manager;

    @Inject
    public PushHistoryReadPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * position is only echoed back to readPushSuccess so the view knows which row changed, and it
     * is final so the anonymous subscriber can capture it; only id and type go into the request
     * parameter.
     */
    @Override
    public void doReadPush(long id, int type, final int position) {
        manager.getGsonHttpApi().PUSH_HISTORY_READ(new PushHistoryReadParam(id, type))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.readPushSuccess(position);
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
    public void doReadAllPush(int type) {
        // Uses the PushHistoryReadParam built from type alone, sent to a different endpoint than
        // doReadPush.
        manager.getGsonHttpApi().PUSH_HISTORY_READALL(new PushHistoryReadParam(type))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.clearPushHistorySuccess();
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
    public void doReadAllArticle(long id) {
        // Builds its parameter from the id only and reports success through the same
        // clearPushHistorySuccess callback as doReadAllPush.
        manager.getGsonHttpApi().ARTICLE_READALL(new ArticleReadAllParam(id))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.clearPushHistorySuccess();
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
