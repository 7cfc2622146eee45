/*
 * Logs a user out on the server. doLogout builds a LogoutParam from the user id, the literal 2 and
 * the device id, then sends it. handleBaseResult keeps the whole BaseResponse rather than only its
 * data, so the server's message can reach the view's loginoutSuccess. Errors go to showError while
 * a view is attached.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.entlib.utils.AndroidUtil;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.LogoutParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.LogoutContract;

import javax.inject.Inject;

/**
 * 登出
 */


public class LogoutPresenterImpl extends BasePresenterImpl<LogoutContract.View> implements LogoutContract.Presenter {

    private HttpManager manager;
    private Activity activity;

    @Inject
    public LogoutPresenterImpl(HttpManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void doLogout(long uid) {
        // The device id comes from the same AndroidUtil call that login uses.
        LogoutParam logoutParam = new LogoutParam(uid,2,AndroidUtil.getUniqueId(activity));
        manager.getGsonHttpApi().USER_LOGOUT(logoutParam)
                .compose(RxUtils.<BaseResponse<Object>>handleBaseResult())
                .compose(RxUtils.<BaseResponse<Object>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // mView may be null after detachment, so the message is dropped then.
                        if (mView != null) {
                            mView.loginoutSuccess(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null){
                            mView.showError(e);
                        }
                    }
                });
    }

}
