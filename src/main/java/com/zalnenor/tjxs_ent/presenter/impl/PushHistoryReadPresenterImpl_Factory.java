/*
 * Dagger factory for PushHistoryReadPresenterImpl that keeps one HttpManager provider; every get()
 * asks the provider for a manager and constructs a new presenter with it, and the static create()
 * wraps a given provider in a new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHistoryReadPresenterImpl_Factory
        implements Factory<PushHistoryReadPresenterImpl> {
    private final Provider<HttpManager> managerProvider;

    public PushHistoryReadPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public PushHistoryReadPresenterImpl get() {
        return new PushHistoryReadPresenterImpl(managerProvider.get());
    }

    public static PushHistoryReadPresenterImpl_Factory create(
            Provider<HttpManager> managerProvider) {
        return new PushHistoryReadPresenterImpl_Factory(managerProvider);
    }
}
