/*
 * Requests an SMS verification code for a mobile number and passes the parsed VCodeResponse to the
 * attached view, or the failure to showError. RxUtils.handleResult unwraps the response, and
 * RxUtils.rxSchedulerHelper sets the threads before subscribing.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.VCodeResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.VCodeContract;

import javax.inject.Inject;

/**
 * Description: 验证码逻辑
 */

public class VCodePresenterImpl extends BasePresenterImpl<VCodeContract.View> implements VCodeContract.Presenter {
    private HttpManager httpManager;

    @Inject
    public VCodePresenterImpl() {
        httpManager = HttpManager.getInstanceStatic();
    }

    @Override
    public void getVcode(String mobile, int vCodeType) {
        // mobile and vCodeType are passed through unchanged, and the third argument is fixed.
        httpManager.getGsonHttpApi()
                .USER_SENDSMS(mobile, vCodeType, 2)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<VCodeResponse>() {
                    @Override
                    public void onSuccess(VCodeResponse response) {
                        mView.getVcodeSuccess(response);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (null != mView) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
