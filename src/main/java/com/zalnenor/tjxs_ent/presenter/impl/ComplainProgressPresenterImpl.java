/*
 * Loads the list of trace entries for one complaint id through COMPLAIN_TRACES and shows it in the
 * view. The list is passed to showProgress as received. On failure the received RxException is
 * wrapped in a new one that also carries the request path text before it goes to showError, and
 * both callbacks skip the view while mView is null.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.ComplainProgressResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ComplainProgressContract;

import java.util.List;

import javax.inject.Inject;

public class ComplainProgressPresenterImpl extends BasePresenterImpl<ComplainProgressContract.View>
        implements ComplainProgressContract.Presenter {
    private HttpManager manager;

    @Inject
    public ComplainProgressPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getProgress(long complainId) {
        manager.getGsonHttpApi().COMPLAIN_TRACES(complainId)
                .compose(RxUtils.handleResult()).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<ComplainProgressResponse>>() {
                    @Override
                    public void onSuccess(List<ComplainProgressResponse> complaintResponses) {
                        if (mView != null) {
                            mView.showProgress(complaintResponses);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // Unlike the success path, the error is not passed through as is: a
                            // new RxException is built from the original exception and the path
                            // string.
                            mView.showError(new RxException(e, "/complain/trace/traces"));
                        }
                    }
                });
    }
}
