/*
 * Stamps each outgoing OkHttp request with the client identity taken from the stored enterprise
 * user. For ordinary endpoints it appends bid, eid and uid query parameters and sends a JWT that
 * is first checked for expiry. For static endpoints, selected per instance by the constructor
 * flag, it keeps the URL unchanged and sends an empty JWT. An expired or unreadable token triggers
 * a forced logout, and the request still goes out with an empty JWT.
 */
package com.zalnenor.tjxs_ent.http.utils.interceptor;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.model.PayloadBean;
import com.zalnenor.tjxs_ent.utils.LoginUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    /**
     * Fixed for the life of the instance, so static and non-static traffic need separate
     * interceptor instances.
     */
    private boolean isStatic;//是否静态数据

    public RequestInterceptor(boolean isStatic) {
        this.isStatic = isStatic;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request newRequest;
        // Read once per request and shared by both branches for bid, eid and uid.
        EntUserInfo info = EntUserMgr.getInstance().getEntUser();
        if (!isStatic) {
            //add bid/eid/uid query parameters
            HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                    .newBuilder()
                    .scheme(oldRequest.url().scheme())
                    .host(oldRequest.url().host());
            // addQueryParameter appends, so a URL that already has bid, eid or uid ends up with
            // that name twice.
            authorizedUrlBuilder.addQueryParameter("bid", String.valueOf(info.getBid()));
            authorizedUrlBuilder.addQueryParameter("eid", String.valueOf(info.getEid()));
            authorizedUrlBuilder.addQueryParameter("uid", String.valueOf(info.getUid()));

            // addHeader appends rather than replaces; the JWT value is computed here, which may
            // log the user out before the request is sent.
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(authorizedUrlBuilder.build())
                    .addHeader("KXD-DEV", String.valueOf(2))
                    .addHeader("KXD-VER", "22")
                    .addHeader("KXD-BID", String.valueOf(info.getBid()))
                    .addHeader("KXD-UID", String.valueOf(info.getUid()))
                    .addHeader("KXD-JWT", isTokenExpired())
                    .build();
        } else {//静态资源接口不加查询参数,jwt为空
            // Keeps the original URL; the KXD-JWT header is present but empty.
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .addHeader("KXD-DEV", String.valueOf(2))
                    .addHeader("KXD-VER", "22")
                    .addHeader("KXD-BID", String.valueOf(info.getBid()))
                    .addHeader("KXD-UID", String.valueOf(info.getUid()))
                    .addHeader("KXD-JWT", "")
                    .build();
        }
        return chain.proceed(newRequest);
    }


    /**
     * Despite the name, returns the token to send: the stored JWT while it is still valid,
     * otherwise an empty string after triggering a token-invalid logout. Unlike TokenInterceptor,
     * it never renews the token.
     */
    private String isTokenExpired() {
        EntUserInfo entUser = EntUserMgr.getInstance().getEntUser();
        PayloadBean payloadBean = PayloadBean.payloadToBean(entUser.getJwt());
        String jwt = entUser.getJwt();
        // A token whose payload cannot be read is handled the same way as an expired one.
        if (payloadBean == null) {
            LoginUtil.doExitByTokenInvalid(EntApp.getInstance().getApplication().getString(R.string.jwt_expired_tips));
            jwt = "";
        } else {
            // exp is added to iat as a duration and compared with the millisecond clock. For
            // example, iat 1,000,000 and exp 600,000 give a cutoff of 1,600,000, so at 1,600,001
            // the user is logged out and an empty token is returned.
            long exp = payloadBean.getExp();
            long iat = payloadBean.getIat();
            //currentTime > iat + exp (过期)
            if (System.currentTimeMillis() > iat + exp) {
                LoginUtil.doExitByTokenInvalid(EntApp.getInstance().getApplication().getString(R.string.jwt_expired_tips));
                jwt = "";
            }
        }
        return jwt;
    }
}
