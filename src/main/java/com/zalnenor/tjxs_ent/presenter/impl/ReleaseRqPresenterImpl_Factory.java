/*
 * Dagger factory for ReleaseRqPresenterImpl that keeps one HttpManager provider; each get() asks
 * the provider for a manager and builds a new presenter from it, and the static create() wraps a
 * provider in a new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseRqPresenterImpl_Factory implements Factory<ReleaseRqPresenterImpl> {
  private final Provider<HttpManager> httpManagerProvider;

  public ReleaseRqPresenterImpl_Factory(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public ReleaseRqPresenterImpl get() {
    return new ReleaseRqPresenterImpl(httpManagerProvider.get());
  }

  public static ReleaseRqPresenterImpl_Factory create(Provider<HttpManager> httpManagerProvider) {
    return new ReleaseRqPresenterImpl_Factory(httpManagerProvider);
  }
}
