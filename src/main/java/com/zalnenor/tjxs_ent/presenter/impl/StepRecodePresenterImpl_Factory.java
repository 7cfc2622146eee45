/*
 * Dagger factory that builds StepRecodePresenterImpl from an Activity provider and an HttpManager
 * provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepRecodePresenterImpl_Factory implements Factory<StepRecodePresenterImpl> {
    private final Provider<Activity> activityProvider;
    private final Provider<HttpManager> managerProvider;

    public StepRecodePresenterImpl_Factory(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public StepRecodePresenterImpl get() {
        return new StepRecodePresenterImpl(activityProvider.get(), managerProvider.get());
    }

    /**
     * Wraps the two providers in a new factory without reading them.
     */
    public static StepRecodePresenterImpl_Factory create(Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
        return new StepRecodePresenterImpl_Factory(activityProvider, managerProvider);
    }
}
