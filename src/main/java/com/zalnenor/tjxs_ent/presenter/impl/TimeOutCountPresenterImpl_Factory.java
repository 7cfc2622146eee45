/*
 * Dagger factory that creates TimeOutCountPresenterImpl with an HttpManager taken from its single
 * provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeOutCountPresenterImpl_Factory implements Factory<TimeOutCountPresenterImpl> {
    private final Provider<HttpManager> managerProvider;

    public TimeOutCountPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public TimeOutCountPresenterImpl get() {
        return new TimeOutCountPresenterImpl(managerProvider.get());
    }

    public static TimeOutCountPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
        return new TimeOutCountPresenterImpl_Factory(managerProvider);
    }
}
