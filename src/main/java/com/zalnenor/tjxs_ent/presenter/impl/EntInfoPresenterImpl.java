/*
 * Reads and updates the enterprise profile through the injected HttpManager and reports to the
 * view. getEntInfo and updateEntInfo each build one chain: the API call, RxUtils.handleResult and
 * rxSchedulerHelper, then a BaseSubscriber forwarding to mView. The two requests run
 * independently, so their responses can arrive in either order.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.EntInfoUpdateParam;
import com.zalnenor.tjxs_ent.http.model.response.EntResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.EntInfoContact;

import javax.inject.Inject;

public class EntInfoPresenterImpl extends BasePresenterImpl<EntInfoContact.View> implements EntInfoContact.Presenter {

    private HttpManager manager;

    @Inject
    public EntInfoPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getEntInfo(String entId) {
        // Loads by the entId string as given; the result goes to setEntInfo only when mView is
        // set.
        manager.getGsonHttpApi().ENT_INFO(entId)
                .compose(RxUtils.<EntResponse>handleResult())
                .compose(RxUtils.<EntResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<EntResponse>() {
                    @Override
                    public void onSuccess(EntResponse response) {
                        if (mView != null) {
                            mView.setEntInfo(response);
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
    public void updateEntInfo(EntInfoUpdateParam param) {
        // The update also returns an EntResponse, but onSuccess discards it and only calls
        // updateEntInfoSuccess. A view that needs the new data would have to call getEntInfo
        // again.
        manager.getGsonHttpApi().ENT_INFO_UPDATE(param)
                .compose(RxUtils.<EntResponse>handleResult())
                .compose(RxUtils.<EntResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<EntResponse>() {
                    @Override
                    public void onSuccess(EntResponse response) {
                        if (mView != null) {
                            mView.updateEntInfoSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Both failure paths call the same showError, so the view cannot tell from
                        // the callback which request failed.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
