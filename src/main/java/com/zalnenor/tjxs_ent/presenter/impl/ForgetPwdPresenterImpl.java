/*
 * Resets a forgotten password and then logs the user in with the new password, chaining both
 * requests into one RxJava stream. doChangePwd sends the encrypted new password and a code to
 * RESET_PWD. Only on a zero reply code does it call USER_LOGIN with the same account and password.
 * A successful login stores the returned user, with account, password and the JWT-TOKEN header, in
 * EntUserMgr. It also stores the account in permanent shared preferences before telling the view.
 * Any non-zero code, missing body or stream error goes to mView.showError instead.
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
import com.zalnenor.tjxs_ent.http.model.requestparam.ForgetPwdParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.LoginParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ForgetPwdContract;
import com.zalnenor.tjxs_ent.utils.RsaUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

public class ForgetPwdPresenterImpl extends BasePresenterImpl<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    private HttpManager manager;
    /**
     * The activity is used only to derive the device id passed in the login request.
     */
    private Activity activity;

    @Inject
    public ForgetPwdPresenterImpl(Activity activity) {
        this.activity = activity;
        // The manager comes from the static HttpManager instance, not from injection, which is why
        // the factory supplies only the Activity.
        manager = HttpManager.getInstanceStatic();
    }

    @Override
    public void doChangePwd(final String account, final String newPwd, String code) {
        // Only the encrypted form of newPwd is sent. The plain values of account and newPwd stay
        // captured for the login request and the local save later in the chain.
        ForgetPwdParam param = new ForgetPwdParam(account, RsaUtil.encryptByPublicKey(newPwd), code);
        manager.getGsonHttpApi().RESET_PWD(param)
                .flatMap(new Function<BaseResponse<Object>, Flowable<Response<BaseResponse<EntUserInfo>>>>() {
                    @Override
                    public Flowable<Response<BaseResponse<EntUserInfo>>> apply(BaseResponse<Object> response) throws Exception {
                        Flowable<Response<BaseResponse<EntUserInfo>>> result;
                        // Code 0 counts as success. For example, a reply with code 3 and message m
                        // becomes an error carrying m and 3, and no login request is made.
                        if (response.getCode() == 0) {
                            // The first argument, 2, is passed as is. The device id comes from the
                            // activity, and the password is encrypted again by a separate call.
                            LoginParam param = new LoginParam(2, AndroidUtil.getUniqueId(activity), account, RsaUtil.encryptByPublicKey(newPwd));
                            result = manager.getGsonHttpApi().USER_LOGIN(param);
                        } else {
                            result = Flowable.error(new RxException(response.getMsg(), response.getCode()));
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Response<BaseResponse<EntUserInfo>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<EntUserInfo>> response) {
                        // A missing Retrofit response or body ends handling here. Only a non-null
                        // response is reported, using its HTTP status message and code, so a null
                        // response is ignored without any effect.
                        if (response == null || response.body() == null) {
                            if (response != null && mView != null) {
                                mView.showError(new RxException(response.message(), response.code()));
                            }
                            return;
                        }
                        // An HTTP reply can still carry a failure code in its body, so the login
                        // outcome is judged by the body's code, not by the HTTP status.
                        if (response.body().getCode() == 0) {
                            // If the body has no data, nothing is saved, but doChangeSuccess is
                            // still called below.
                            if (response.body() != null && response.body().getData() != null) {
                                EntUserInfo entUser = response.body().getData();
                                entUser.setAccount(account);
                                // The password stored is newPwd as passed in, not the encrypted
                                // form sent to the server.
                                entUser.setPassword(newPwd);
                                // The token is read from the JWT-TOKEN response header. Retrofit
                                // headers return null when the header is absent, so the stored JWT
                                // can be null.
                                entUser.setJwt(response.headers().get("JWT-TOKEN"));
                                EntUserMgr.getInstance().saveUser(entUser);
                                // The account is also written under the key sp_key_account in the
                                // permanent preferences store, separate from the EntUserMgr
                                // record.
                                SavePermanentSharePrefs
                                        .getInstance()
                                        .setData("sp_key_account", account);
                            }
                            if (mView != null) {
                                mView.doChangeSuccess();
                            }
                        } else {
                            if (mView != null) {
                                // A non-zero login code is turned into an RxException with the
                                // body's message and code, the same shape used for a failed reset.
                                mView.showError(new RxException(response.body().getMsg(), response.body().getCode()));
                            }
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Errors raised anywhere in the chain can arrive here, including the
                        // RxException built in flatMap, and they are handed to the view unchanged.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
