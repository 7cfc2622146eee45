/*
 * Dagger factory for SharePresenterImpl that holds providers for the Activity, the
 * PermissionManager and the HttpManager.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenterImpl_Factory implements Factory<SharePresenterImpl> {
    private final Provider<Activity> mContextProvider;
    private final Provider<PermissionManager> managerProvider;
    private final Provider<HttpManager> httpManagerProvider;
    public SharePresenterImpl_Factory(Provider<Activity> mContextProvider, Provider<PermissionManager> managerProvider, Provider<HttpManager> httpManagerProvider) {
        this.mContextProvider = mContextProvider;
        this.managerProvider = managerProvider;
        this.httpManagerProvider = httpManagerProvider;
    }

    @Override
    public SharePresenterImpl get() {
        return new SharePresenterImpl(mContextProvider.get(), managerProvider.get(), httpManagerProvider.get());
    }

    /**
     * Only stores the three providers in a new factory; the presenter is not built until get is
     * called.
     */
    public static SharePresenterImpl_Factory create(Provider<Activity> mContextProvider, Provider<PermissionManager> managerProvider, Provider<HttpManager> httpManagerProvider) {
        return new SharePresenterImpl_Factory(mContextProvider, managerProvider, httpManagerProvider);
    }
}
