/*
 * Fetches the enterprise project list from the HTTP API and passes it to the attached view.
 * getEntProjects builds the request through the injected HttpManager, runs it through two RxUtils
 * transformers, and then reports either the list or the failure to the view held in the inherited
 * mView field.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.EntProjectsResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.EntProjectsContract;

import java.util.List;

import javax.inject.Inject;

public class EntProjectsPresenterImpl extends BasePresenterImpl<EntProjectsContract.View> implements EntProjectsContract.Presenter {
    private HttpManager manager;

    @Inject
    public EntProjectsPresenterImpl(HttpManager manager){
        this.manager = manager;
    }

    @Override
    public void getEntProjects() {
        // handleResult is typed so that the subscriber receives the List of EntProjectsResponse,
        // not the wrapper the API call returns. rxSchedulerHelper is applied after it. Each call
        // starts a new, independent subscription.
        manager.getGsonHttpApi().ENT_PROJECTS()
                .compose(RxUtils.<List<EntProjectsResponse>>handleResult())
                .compose(RxUtils.<List<EntProjectsResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<EntProjectsResponse>>() {
                    @Override
                    public void onSuccess(List<EntProjectsResponse> response) {
                        // The callback runs after the request completes, and mView may be null by
                        // then. Both callbacks therefore check it and drop the result without any
                        // effect when it is null.
                        if (mView != null) {
                            mView.showEntProjects(response);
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
