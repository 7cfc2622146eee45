/*
 * Dagger factory that builds a new UpdatePwdPresenterImpl on each get, asking the HttpManager
 * provider for its instance at that moment.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePwdPresenterImpl_Factory implements Factory<UpdatePwdPresenterImpl> {
  private final Provider<HttpManager> httpManagerProvider;

  public UpdatePwdPresenterImpl_Factory(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public UpdatePwdPresenterImpl get() {
    return new UpdatePwdPresenterImpl(httpManagerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is built until get is called.
   */
  public static UpdatePwdPresenterImpl_Factory create(Provider<HttpManager> httpManagerProvider) {
    return new UpdatePwdPresenterImpl_Factory(httpManagerProvider);
  }
}
