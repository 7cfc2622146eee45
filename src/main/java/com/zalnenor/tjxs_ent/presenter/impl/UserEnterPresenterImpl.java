/*
 * Submits a registration request and, when the server answers with code 0, logs straight in with
 * the same account and password, so the new user ends up signed in. The two network calls are
 * chained with flatMap on an IO thread, and the result is delivered on the main thread. There the
 * subscriber stores the returned user, the JWT-TOKEN response header and the account, then
 * notifies the attached view. A non-zero code from either call, or a login response without a
 * body, reaches the view through showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.AndroidUtil;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.LoginParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.UserEnterParam;
import com.zalnenor.tjxs_ent.http.model.response.UserEneterResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.UserEnterContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Description: 注册逻辑
 */

public class UserEnterPresenterImpl extends BasePresenterImpl<UserEnterContract.View> implements UserEnterContract.Presenter {
    private HttpManager manager;
    /**
     * Used only to get the device id that is sent with the follow-up login.
     */
    private Activity activity;


    @Inject
    public UserEnterPresenterImpl(Activity activity) {
        this.activity = activity;
        manager = HttpManager.getInstanceStatic();
    }

    @Override
    public void doEnterApply(final UserEnterParam param) {
        manager.getGsonHttpApi()
                .USER_ENTER(param)
                .flatMap(new Function<BaseResponse<UserEneterResponse>, Flowable<Response<BaseResponse<EntUserInfo>>>>() {
                    @Override
                    public Flowable<Response<BaseResponse<EntUserInfo>>> apply(BaseResponse<UserEneterResponse> response) throws Exception {
                        Flowable<Response<BaseResponse<EntUserInfo>>> flowable;
                        // Only a registration code of 0 starts the login. Any other code becomes
                        // an RxException carrying the server's message and code, so onFailed
                        // receives it and the login request is never sent.
                        if (response.getCode() == 0) {
                            // Reuses the account and password just registered, so the user does
                            // not have to enter them again.
                            LoginParam loginParam = new LoginParam(2, AndroidUtil.getUniqueId(activity), param.getAccount(), param.getPassword());
                            flowable = manager.getGsonHttpApi().USER_LOGIN(loginParam);
                        } else {
                            flowable = Flowable.error(new RxException(response.getMsg(), response.getCode()));
                        }
                        return flowable;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Response<BaseResponse<EntUserInfo>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<EntUserInfo>> baseResponseResponse) {
                        // The login result is the whole Retrofit Response, so its headers can be
                        // read. A null body falls through to the else-if branch, which reports the
                        // HTTP status message and code instead.
                        if (baseResponseResponse != null && baseResponseResponse.body() != null) {
                            if (baseResponseResponse.body().getCode() == 0) {
                                // User data is saved only when it is present, but
                                // enterApplySuccess is still sent whenever the code is 0, even if
                                // the data is null.
                                if (baseResponseResponse.body() != null && baseResponseResponse.body().getData() != null) {
                                    EntUserInfo info = baseResponseResponse.body().getData();
                                    info.setAccount(param.getAccount());
                                    info.setPassword(param.getPassword());
                                    // The token is taken from the JWT-TOKEN response header rather
                                    // than the body, which is why the login call returns Response
                                    // instead of a bare body.
                                    info.setJwt(baseResponseResponse.headers().get("JWT-TOKEN"));
                                    EntUserMgr.getInstance().saveUser(info);
                                    // The account is also stored on its own in permanent
                                    // preferences under sp_key_account, separate from the saved
                                    // user record.
                                    SavePermanentSharePrefs.getInstance().setData("sp_key_account", param.getAccount());

                                }
                                // mView can be null if the view detached before the response
                                // arrived.
                                if (mView != null) {
                                    mView.enterApplySuccess();
                                }
                            } else {
                                if (mView != null) {
                                    mView.showError(new RxException(baseResponseResponse.body().getMsg(), baseResponseResponse.body().getCode()));
                                }
                            }
                        } else if (baseResponseResponse != null && mView != null) {
                            mView.showError(new RxException(baseResponseResponse.message(), baseResponseResponse.code()));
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
