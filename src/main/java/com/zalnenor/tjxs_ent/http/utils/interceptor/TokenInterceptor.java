/*
 * Adds version, business, user and JWT headers to each request, first renewing the JWT when it is
 * missing, unreadable or within two minutes of expiry. Renewal logs in again synchronously with
 * the stored account and the RSA-encrypted stored password, then saves the JWT-TOKEN response
 * header on the user. If that login fails, the user is logged out unless the login screen is
 * already showing, and the old token is still sent. getInstance hands out a single shared
 * instance.
 */
package com.zalnenor.tjxs_ent.http.utils.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalnenor.entlib.utils.AndroidUtil;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.PayloadBean;
import com.zalnenor.tjxs_ent.http.model.requestparam.LoginParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.utils.LoginUtil;
import com.zalnenor.tjxs_ent.utils.RsaUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile TokenInterceptor instance;
    /**
     * Taken once when the singleton is created; used only for the renewal login.
     */
    private HttpManager manager = HttpManager.getInstanceStatic();

    public static TokenInterceptor getInstance() {
        if (instance == null) {
            synchronized (TokenInterceptor.class) {
                if (instance == null) {
                    instance = new TokenInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        String jwt = getToken();
        // header replaces any existing value of the same name, so headers set earlier in the chain
        // are overwritten rather than duplicated.
        Request newRequest = chain.request()
                .newBuilder()
                .header("KXD-VER", "22")
                .header("KXD-BID", String.valueOf(EntUserMgr.getInstance().getEntUser().getBid()))
                .header("KXD-UID", String.valueOf(EntUserMgr.getInstance().getEntUser().getUid()))
                .header("KXD-JWT", jwt)
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * Synchronized on the singleton, so concurrent requests renew one at a time, and each waiting
     * thread re-runs the expiry check after the previous one finishes. The login blocks the
     * calling network thread.
     */
    private synchronized String getToken() throws IOException {
        //jwt即将过期时重新登录刷新
        EntUserInfo entUser = EntUserMgr.getInstance().getEntUser();
        String jwt;
        if (isTokenExpired()) {
            LoginParam param = new LoginParam(2,
                    AndroidUtil.getUniqueId(EntApp.getInstance().currentActivity()),
                    entUser.getAccount(),
                    RsaUtil.encryptByPublicKey(entUser.getPassword()));
            // execute is blocking; an IOException from this login propagates out of intercept and
            // fails the original request.
            retrofit2.Response<BaseResponse<EntUserInfo>> response = manager.getGsonHttpApi().STATIC_LOGIN(param).execute();
            if (checkLoginStatus(response)) {
                String newJwt = response.headers().get("JWT-TOKEN");
                // Saving the user persists the new token, so later expiry checks read it.
                entUser.setJwt(newJwt);
                EntUserMgr.getInstance().saveUser(entUser);
                jwt = entUser.getJwt();
            } else {
                // Skips the logout when the user is already on the login screen; in both cases the
                // stale token is returned and sent.
                if (!(EntApp.getInstance().currentActivity() instanceof LoginActivity)) {
                    LoginUtil.doExit(false);
                }
                jwt = entUser.getJwt();
            }
        } else {
            jwt = entUser.getJwt();
        }
        return jwt;
    }


    /**
     * Returns true for a missing or unreadable payload, which forces a renewal. For example, iat
     * 1,000,000 and exp 600,000 give 1,600,000 minus a 120,000 ms margin, so renewal starts once
     * the clock passes 1,480,000.
     */
    private boolean isTokenExpired() {
        EntUserInfo entUser = EntUserMgr.getInstance().getEntUser();
        PayloadBean payloadBean = PayloadBean.payloadToBean(entUser.getJwt());
        if (payloadBean == null) {
            return true;
        }
        long exp = payloadBean.getExp();
        long iat = payloadBean.getIat();
        //currentTime > iat + exp - 2min (两分钟内过期)
        return System.currentTimeMillis() > iat + exp - 2 * 60 *1000;
    }

    /**
     * Whether the login response carries a JWT and a success code
     */
    private boolean checkLoginStatus(retrofit2.Response<BaseResponse<EntUserInfo>> response) {
        // Every nested check must pass (non-null response, headers, a non-empty JWT-TOKEN header,
        // a body and code 0); if any fails, the result stays false.
        boolean isLoginSuccess = false;
        if (response != null) {
            if (response.headers() != null) {
                if (!TextUtils.isEmpty(response.headers().get("JWT-TOKEN"))) {
                    if (response.body() != null) {
                        BaseResponse<EntUserInfo> baseBodyResponse = response.body();
                        int code = baseBodyResponse.getCode();
                        if (code == 0) {
                            isLoginSuccess = true;
                        }
                    }
                }
            }
        }
        return isLoginSuccess;
    }


}
