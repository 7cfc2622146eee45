/*
 * Sets up the application once per process and keeps the living activities in order, the most
 * recent last. The static block installs classic header and footer factories for every
 * SmartRefreshLayout before any activity exists. onCreate stores the singleton, initializes EntLib
 * and LitePal, builds and injects the AppComponent, then registers ActivityTracker. The tracker
 * moves an activity to the end of the list when it is created or resumed and drops it when it is
 * destroyed. currentActivity and finishAllExceptLogin read that same list under its lock.
 */
package com.zalnenor.tjxs_ent.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.di.component.AppComponent;
import com.zalnenor.tjxs_ent.di.component.DaggerAppComponent;
import com.zalnenor.tjxs_ent.di.module.AppModule;
import com.zalnenor.tjxs_ent.model.AreaBean;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Application：初始化 EntLib、LitePal 和 AppComponent，记录存活的 Activity（最近显示的在最后）
 */
public class EntApp extends Application {

    /**
     * Both stay null until onCreate runs, so getInstance and getAppComponent return null before
     * then.
     */
    private static EntApp instance;
    private static AppComponent appComponent;

    /**
     * 存活的 Activity，最后一个为当前页面
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * 省市区数据（闪屏页从 assets/area.json 读入）
     */
    private List<AreaBean> areaList;

    static {
        // 所有下拉刷新/上拉加载使用经典样式的头和尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EntLib.init(this);
        LitePal.initialize(this);
        // The component is built only after EntLib and LitePal are initialized, and inject(this)
        // runs on the finished component.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static EntApp getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public Application getApplication() {
        return this;
    }

    /**
     * 当前页面（最近创建或回到前台且未销毁的 Activity），没有时为 null
     */
    public Activity currentActivity() {
        // The list itself is the lock, the same one the tracker callbacks take, so the size check
        // and the get see one consistent state.
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /**
     * 关闭除登录页以外的所有页面
     */
    public void finishAllExceptLogin() {
        // A snapshot is taken under the lock and finish is called outside it, so later removals by
        // onActivityDestroyed change only the original list. Example: [Login, Main, Detail]
        // finishes Main and Detail; once they are destroyed the list is [Login], and Login is
        // current.
        List<Activity> copy;
        synchronized (activities) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            // Activities that are already finishing are skipped, so finish is not requested twice.
            if (!(activity instanceof LoginActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                // Removing first keeps each activity in the list at most once; an existing entry
                // is moved to the end, not duplicated. Example: with [A, B], resuming A gives [B,
                // A], and A becomes current.
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
                activities.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                // Removing an activity that is not in the list leaves the list unchanged.
                activities.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
