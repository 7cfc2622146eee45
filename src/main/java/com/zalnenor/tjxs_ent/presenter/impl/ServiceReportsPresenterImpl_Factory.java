/*
 * Dagger factory that builds ServiceReportsPresenterImpl from an Activity provider and an
 * HttpManager provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceReportsPresenterImpl_Factory implements Factory<ServiceReportsPresenterImpl> {
    private final Provider<Activity> activityProvider;
    private final Provider<HttpManager> managerProvider;

    public ServiceReportsPresenterImpl_Factory(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public ServiceReportsPresenterImpl get() {
        return new ServiceReportsPresenterImpl(activityProvider.get(), managerProvider.get());
    }

    /**
     * Only wraps the two providers in a new factory; no presenter is built until get is called.
     */
    public static ServiceReportsPresenterImpl_Factory create(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
        return new ServiceReportsPresenterImpl_Factory(activityProvider, managerProvider);
    }
}
