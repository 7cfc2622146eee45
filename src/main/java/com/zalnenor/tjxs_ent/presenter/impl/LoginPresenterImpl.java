/*
 * Logs a user in and stores the returned account. doLogin builds a LoginParam from the literal 2,
 * the device id, the account and the RSA-encrypted password. It runs the call on the io scheduler
 * and observes on the main thread. It reads the full Retrofit Response itself because it also
 * needs the JWT-TOKEN header. On code 0 the user, with password and token, is saved through
 * EntUserMgr. The account is also kept in shared preferences before the view is told of success.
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
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.LoginContract;
import com.zalnenor.tjxs_ent.utils.RsaUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * 登录
 */

public class LoginPresenterImpl extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public LoginPresenterImpl(Activity activity) {
        this.activity = activity;
        // HttpManager comes from its static instance rather than injection, so the factory
        // supplies only the Activity.
        manager = HttpManager.getInstanceStatic();
    }

    @Override
    public void doLogin(final String account, final String password) {
        LoginParam loginParam = new LoginParam(2, AndroidUtil.getUniqueId(activity), account,
                RsaUtil.encryptByPublicKey(password));
        manager.getGsonHttpApi().USER_LOGIN(loginParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Response<BaseResponse<EntUserInfo>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<EntUserInfo>> baseResponseResponse) {
                        // A null response or null body skips to the last branch, which reports an
                        // empty message with code -9990002.
                        if (baseResponseResponse != null && baseResponseResponse.body() != null) {
                            // Code 0 is success; any other code becomes an RxException carrying
                            // the server's message and code.
                            if (baseResponseResponse.body().getCode() == 0) {
                                // With code 0 but no data, nothing is saved, yet loginSuccess is
                                // still called.
                                if (baseResponseResponse.body() != null && baseResponseResponse.body().getData() != null) {
                                    EntUserInfo entUserInfo = baseResponseResponse.body().getData();
                                    entUserInfo.setPassword(password);
                                    // The token comes from the JWT-TOKEN response header;
                                    // Headers.get returns null when that header is absent.
                                    entUserInfo.setJwt(baseResponseResponse.headers().get("JWT-TOKEN"));
                                    EntUserMgr.getInstance().saveUser(entUserInfo);
                                    // The account name is stored under the key "sp_key_account".
                                    SavePermanentSharePrefs.getInstance().setData("sp_key_account",account);
                                }
                                if (mView != null) {
                                    mView.loginSuccess();
                                }
                            } else {
                                if (mView != null) {
                                    mView.showError(new RxException(baseResponseResponse.body().getMsg(), baseResponseResponse.body().getCode()));
                                }
                            }
                        } else if (mView != null) {
                            // -9990002 is the code passed for an empty or missing reply.
                            mView.showError(new RxException("",-9990002));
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
