/*
 * Dagger module for fragment-level objects, built from a Fragment and the Activity that holds it.
 * It provides the fragment, the activity both as an Activity and as a Context, and a
 * PermissionManager. Every provider is marked @FragmentScope.
 */
package com.zalnenor.tjxs_ent.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Context mContext;
    private Activity activity;
    private Fragment fragment;

    /**
     * 构造方法
     *
     * @param activity fragment所属activity
     * @param fragment Fragment实例
     */
    public FragmentModule(Activity activity, Fragment fragment) {
        mContext = activity;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Context provideContext() {
        return mContext;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        return activity;
    }

    @Provides
    @FragmentScope
    Fragment provideFragment() {
        return fragment;
    }

    /**
     * 权限处理
     *
     * @return PermissionManager
     */
    @Provides
    @FragmentScope
    PermissionManager providePermissionManager() {
        // The manager is built from the host activity; the fragment is not passed to it.
        return new PermissionManager(activity);
    }

}
