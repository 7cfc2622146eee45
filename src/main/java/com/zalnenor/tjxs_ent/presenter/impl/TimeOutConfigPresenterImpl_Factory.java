/*
 * Dagger factory that creates TimeOutConfigPresenterImpl with an HttpManager taken from its single
 * provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeOutConfigPresenterImpl_Factory implements Factory<TimeOutConfigPresenterImpl> {
    private final Provider<HttpManager> managerProvider;

    public TimeOutConfigPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public TimeOutConfigPresenterImpl get() {
        return new TimeOutConfigPresenterImpl(managerProvider.get());
    }

    public static TimeOutConfigPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
        return new TimeOutConfigPresenterImpl_Factory(managerProvider);
    }
}
