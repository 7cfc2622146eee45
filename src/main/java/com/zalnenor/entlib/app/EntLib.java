/*
 * Keeps one process-wide instance, created by init, that holds the application context and a
 * main-thread Handler. The static helpers use it for toasts and preferences. init also fills the
 * static isDebug and density fields from the context. Toasts from any thread are sent to the main
 * thread and replace the previous one. Thin EventBus wrappers turn duplicate registration or
 * unregistration into no-ops.
 */
package com.zalnenor.entlib.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalnenor.entlib.sharedpreferences.SharePrefConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * entlib 的入口：由 Application 调用 init 后使用
 * 提供全局 Context、屏幕参数、Toast、EventBus 和共享偏好
 */
public class EntLib {

    /**
     * 屏幕密度与宽度（px），width 由 ViewUtil.setDensityWH 在首个页面写入
     */
    public static float density;
    public static int width;

    /**
     * 是否调试包（来自应用的 debuggable 标志）
     */
    public static boolean isDebug;

    private static EntLib instance;

    private Context mContext;
    private Handler mMainHandler;
    private Toast mToast;

    private EntLib(Context context) {
        // Prefers the application context, so an Activity passed to init is not held for the life
        // of the process. Falls back to the given context when the application context is null.
        this.mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 在 Application.onCreate 中调用
     */
    public static void init(Context context) {
        // Calling init again replaces the instance, and any toast tracked by the old instance is
        // forgotten.
        instance = new EntLib(context);
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        density = context.getResources().getDisplayMetrics().density;
    }

    public static EntLib getInstance() {
        // Fails fast before init instead of returning null.
        if (instance == null) {
            throw new IllegalStateException("EntLib.init(context) must be called first");
        }
        return instance;
    }

    /**
     * 退出登录时清除的数据
     */
    public SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(SharePrefConstants.SHARED_PREFERENCE_NAME_CLEAR, Context.MODE_PRIVATE);
    }

    /**
     * 永久保存的数据（退出登录也保留）
     */
    public SharedPreferences getPreferencesSave() {
        return mContext.getSharedPreferences(SharePrefConstants.SHARED_PREFERENCE_NAME_SAVE, Context.MODE_PRIVATE);
    }

    /**
     * 清除所有本地数据（永久保存的除外）
     */
    public void clearAllData() {
        // commit writes synchronously on the calling thread. The store returned by
        // getPreferencesSave is left untouched.
        getPreferences().edit().clear().commit();
    }

    /**
     * 显示 Toast，空文本不显示；可在任意线程调用
     */
    public static void showToast(final String msg) {
        // Before init there is no context, so the call is silently ignored.
        if (TextUtils.isEmpty(msg) || instance == null) {
            return;
        }
        // A Toast needs a looper thread, so other threads post to the main handler. msg is final
        // so the runnable can capture it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            instance.show(msg);
        } else {
            instance.mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    instance.show(msg);
                }
            });
        }
    }

    /**
     * 显示字符串资源
     */
    public static void showToast(int resId) {
        if (instance == null) {
            return;
        }
        // Resolves the text through the application context, then goes through the string overload
        // and its empty check.
        showToast(instance.mContext.getString(resId));
    }

    private void show(String msg) {
        // 只保留一个 Toast，新的提示替换旧的
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    // ========== EventBus ==========

    public static void eventRegister(Object subscriber) {
        // The isRegistered checks make repeated register or unregister calls no-ops.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void eventUnRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void eventPost(Object event) {
        EventBus.getDefault().post(event);
    }
}
