/*
 * Ends the user's session in one of two ways and gates actions on being logged in. With isLogout
 * true, doExit first calls the server logout while a loading dialog shows on the current
 * BaseActivity, and clears local state only when that call emits a result. With isLogout false,
 * and when the token is invalid, local state is cleared straight away. Clearing wipes library
 * data, the stored user and the search history, opens the login screen, finishes the other
 * activities, hides the keyboard and unregisters push. checkLogin runs the listener only for a
 * logged-in user and otherwise opens the login screen.
 */
package com.zalnenor.tjxs_ent.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.AndroidUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.app.EntApp;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.dao.impl.SearchHistroyDao;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.LogoutParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.tencent.android.tpush.XGPushManager;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public class LoginUtil {
    /**
     * Holds the latest logout subscription so its callbacks can cancel it. Because it is static,
     * all calls share it.
     */
    private static Subscription mSubscription;


    /**
     * 退出登录或者token失效
     */
    public static void doExit(boolean isLogout) {
        if (isLogout) {
            doLogout(null);
        } else {
            clearCache(null);
        }
    }


    public static void doExit(boolean isLogout, String msg) {
        if (isLogout) {
            doLogout(msg);
        } else {
            clearCache(msg);
        }
    }

    /**
     * token失效需要清除缓存
     */
    public static void doExitByTokenInvalid(String msg) {
        clearCache(msg);
    }

    private static void clearCache(String msg) {
        /*** 清除所有本地数据***/
        EntLib.getInstance().clearAllData();
        EntUserMgr.getInstance().clearUser();
        SearchHistroyDao.getInstance().clearAllData();
        // A null or empty msg opens the plain login screen; any text is shown there in a dialog.
        if (TextUtils.isEmpty(msg)) {
            // The login screen is started from the current activity before the others are
            // finished, so at least the login screen remains.
            LoginActivity.start(EntApp.getInstance().currentActivity());
        } else {
            LoginActivity.startByShowDialog(EntApp.getInstance().currentActivity(), msg);
        }
        EntApp.getInstance().finishAllExceptLogin();
        // currentActivity is read again after the others are finished, so the keyboard is hidden
        // on whichever activity is current by then.
        if (EntApp.getInstance().currentActivity() instanceof Activity) {
            ViewUtil.hideInputWindow((Activity) EntApp.getInstance().currentActivity());
        }
        XGPushManager.unregisterPush(EntApp.getInstance().currentActivity());

    }

    /**
     * 调用服务器退出登录
     */
    private static void doLogout(final String msg) {
        final Context mContext = EntApp.getInstance().currentActivity();
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoadingDialog();
        }
        // The request carries the stored user's uid and the device id taken from the current
        // activity.
        HttpManager.getInstance().getGsonHttpApi()
                .USER_LOGOUT(new LogoutParam(EntUserMgr.getInstance().getEntUser().getUid(), 2,
                        AndroidUtil.getUniqueId(mContext)))
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new FlowableSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        mSubscription = s;
                        // Requests every item at once, with no backpressure limit.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // On success, the dialog is dismissed before local data is cleared. On
                        // failure, local data is kept and the error only appears as a toast.
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).dismissLoadingDialog();
                        }
                        clearCache(msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).dismissLoadingDialog();
                        }
                        EntLib.showToast(t.getMessage());
                        mSubscription.cancel();
                    }

                    @Override
                    public void onComplete() {
                        mSubscription.cancel();
                    }
                });
    }

    public interface LoginListener {
        void isLogined();
    }

    public static void checkLogin(Activity activity, LoginListener listener) {
        if (EntUserMgr.getInstance().isLogin()) {
            listener.isLogined();
        } else {
            LoginActivity.start(activity);
        }
    }
}
