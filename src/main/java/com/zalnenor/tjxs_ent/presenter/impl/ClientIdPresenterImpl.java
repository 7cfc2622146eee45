/*
 * Binds a client id through a PUSH_BIND request and reports the returned account to the view, or
 * the error through showError. The request is composed with RxUtils.retryWithDelay between
 * handleResult and rxSchedulerHelper, so errors raised by result handling also pass through the
 * retry step before onFailed is reached.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.PushBindParam;
import com.zalnenor.tjxs_ent.http.model.response.PushBindResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ClientIdContract;

import javax.inject.Inject;

public class ClientIdPresenterImpl extends BasePresenterImpl<ClientIdContract.View>
        implements ClientIdContract.Presenter {

    private HttpManager manager;

    @Inject
    public ClientIdPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void clientIdBind(long cid) {
        // The long id is wrapped in a PushBindParam, which is the request body for PUSH_BIND.
        manager.getGsonHttpApi().PUSH_BIND(new PushBindParam(cid))
                .compose(RxUtils.handleResult()).compose(RxUtils.retryWithDelay())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PushBindResponse>() {
                    @Override
                    public void onSuccess(PushBindResponse response) {
                        if (mView != null) {
                            // A null response becomes an empty string, so getAccount is never
                            // called on null and the view still gets a success callback.
                            mView.onOperSuccess(response == null ? "" : response.getAccount());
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
