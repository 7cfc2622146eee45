/*
 * Reactive Streams subscriber that requests without limit and turns each outcome into onSuccess or
 * onFailed, with every error mapped to RxException. A socket timeout gets a localized message. One
 * group of listed codes is passed on with an empty message and the URL, and a second group also
 * forces logout unless the login screen is current. Any other non-RxException becomes a generic
 * failure.
 */
package com.zalnenor.tjxs_ent.base;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.utils.LoginUtil;

import java.net.SocketTimeoutException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements Subscriber<T> {
    private T t;
    public Subscription mSubscription;

    @Override
    public void onSubscribe(Subscription s) {
        this.mSubscription = s;
        // Long.MAX_VALUE asks for an unbounded stream, so the publisher is never throttled.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        // The last item is kept so onComplete can tell whether anything arrived.
        this.t = t;
        if (t != null)onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {

        if (t instanceof SocketTimeoutException) {
            onFailed(new RxException(EntApp.getInstance().currentActivity().getString(R.string.net_time_out_error), -9990003));
        } else if (t instanceof RxException) {
            switch (((RxException) t).getErrorCode()) {
                case 401:
                case 403:
                case 500:
                case 999000:
                case 999001:
                case 999002:
                    onFailed(new RxException("", ((RxException) t).getErrorCode(), ((RxException) t).getUrl()));
                    break;

                case 999003:
                case 999004:
                case 999010:
                case 999011:
                case 999012:
                    onFailed(new RxException("", ((RxException) t).getErrorCode()));
                    if (!(EntApp.getInstance().currentActivity() instanceof LoginActivity)) {
                        LoginUtil.doExitByTokenInvalid(t.getMessage());//强制退出登录
                    }
                    break;

                default:
                    onFailed(((RxException) t));
            }
        } else {
            onFailed(new RxException("", -9990002));
        }
        this.mSubscription.cancel();
    }

    @Override
    public void onComplete() {
        // A stream that completes with no item still reports onSuccess(null), so an empty response
        // still gets a callback.
        if (t==null){
            onSuccess(null);
        }
        if (this.mSubscription != null) this.mSubscription.cancel();
    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(RxException rxException);

}
