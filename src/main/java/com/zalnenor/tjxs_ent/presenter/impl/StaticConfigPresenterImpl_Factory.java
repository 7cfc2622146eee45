/*
 * Dagger factory for StaticConfigPresenterImpl. Having no dependencies, it keeps one shared
 * factory that create returns, while get still builds a new presenter on each call.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import dagger.internal.Factory;

public final class StaticConfigPresenterImpl_Factory implements Factory<StaticConfigPresenterImpl> {
    private static final StaticConfigPresenterImpl_Factory INSTANCE = new StaticConfigPresenterImpl_Factory();

    @Override
    public StaticConfigPresenterImpl get() {
        return new StaticConfigPresenterImpl();
    }

    public static StaticConfigPresenterImpl_Factory create() {
        return INSTANCE;
    }
}
