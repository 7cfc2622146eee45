/*
 * Loads the engineer identity list over HTTP and hands it to the view. The request passes through
 * RxUtils.handleResult, then RxUtils.rxSchedulerHelper, and ends in a BaseSubscriber. That
 * subscriber forwards either the list or the RxException to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.EngIdentityBean;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.EngIdentityContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 工程师上门身份列表
 */
public class EngIdentityPresenterImpl extends BasePresenterImpl<EngIdentityContract.View> implements EngIdentityContract.Presenter {
    /**
     * Supplied by injection through the constructor; getGsonHttpApi gives the API that issues the
     * request.
     */
    private HttpManager manager;

    @Inject
    public EngIdentityPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getEngIdentityList() {
        manager.getGsonHttpApi().ENG_IDENTITY_LIST()
                .compose(RxUtils.<List<EngIdentityBean>>handleResult())
                .compose(RxUtils.<List<EngIdentityBean>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<EngIdentityBean>>() {
                    @Override
                    public void onSuccess(List<EngIdentityBean> response) {
                        // The response arrives asynchronously, and mView may be null by then; in
                        // that case the result is dropped, and onFailed below does the same.
                        if (mView != null) {
                            mView.showEngIdentityList(response);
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
