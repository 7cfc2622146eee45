/*
 * Sends a complaint to the server through the injected HttpManager and passes the outcome to the
 * view. doSubmitComplain builds one request chain: the API call, then RxUtils.handleBaseResult and
 * RxUtils.rxSchedulerHelper, then a BaseSubscriber whose callbacks forward to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.ComplainSubmitParam;
import com.zalnenor.tjxs_ent.http.model.response.ComplainSubmitResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ComplainSubmitContract;

import javax.inject.Inject;

public class ComplainSubmitPresenterImpl extends BasePresenterImpl<ComplainSubmitContract.View> implements ComplainSubmitContract.Presenter {

    private HttpManager manager;

    @Inject
    public ComplainSubmitPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doSubmitComplain(ComplainSubmitParam data) {
        // This chain uses handleBaseResult, and the subscriber is typed on BaseResponse, so
        // onSuccess gets the whole BaseResponse wrapper rather than only the
        // ComplainSubmitResponse, and the view receives it unchanged.
        manager.getGsonHttpApi().COMPLAIN_SUBMIT(data)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<ComplainSubmitResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<ComplainSubmitResponse> response) {
                        // Both callbacks check mView first, so a result that arrives while mView
                        // is null is dropped.
                        if (mView != null) {
                            mView.onComplainSubmit(response);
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
