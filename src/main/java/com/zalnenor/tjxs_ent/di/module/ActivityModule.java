/*
 * Dagger module that builds activity-level objects from the single Activity given to its
 * constructor. It provides that activity as an Activity and as a Context, plus a PermissionManager
 * and an OrderOperUtil created for it, each method marked @ActivityScope.
 */
package com.zalnenor.tjxs_ent.di.module;

import android.app.Activity;
import android.content.Context;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.di.ActivityScope;
import com.zalnenor.tjxs_ent.utils.OrderOperUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Context mContext;
    private Activity activity;

    public ActivityModule(Activity activity) {
        mContext=activity;
        this.activity=activity;
    }

    @Provides
    @ActivityScope
    Context provideContext() {
        return mContext;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }

    /**
     * 权限管理
     */
    @Provides
    @ActivityScope
    PermissionManager providePermissionManager(){
        return new PermissionManager(activity);
    }

    /**
     * 快捷操作订单
     */
    @Provides
    @ActivityScope
    OrderOperUtil provideOrderOperUtil(){
        // The module provides the value returned by create(activity), which need not be the new
        // OrderOperUtil it was called on.
        return new OrderOperUtil().create(activity);
    }

}
