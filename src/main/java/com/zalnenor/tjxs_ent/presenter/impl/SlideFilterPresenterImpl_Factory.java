/*
 * Dagger factory that builds SlideFilterPresenterImpl from a single HttpManager provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlideFilterPresenterImpl_Factory implements Factory<SlideFilterPresenterImpl> {
    private final Provider<HttpManager> httpManagerProvider;

    public SlideFilterPresenterImpl_Factory(Provider<HttpManager> httpManagerProvider) {
        this.httpManagerProvider = httpManagerProvider;
    }

    @Override
    public SlideFilterPresenterImpl get() {
        return new SlideFilterPresenterImpl(httpManagerProvider.get());
    }

    public static SlideFilterPresenterImpl_Factory create(Provider<HttpManager> httpManagerProvider) {
        return new SlideFilterPresenterImpl_Factory(httpManagerProvider);
    }
}
