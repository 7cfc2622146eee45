/*
 * Dagger factory that builds a new UpdateUserInfoPresenterImpl on each get, asking the HttpManager
 * provider for its instance at that moment.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserInfoPresenterImpl_Factory implements Factory<UpdateUserInfoPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public UpdateUserInfoPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UpdateUserInfoPresenterImpl get() {
    return new UpdateUserInfoPresenterImpl(managerProvider.get());
  }

  /**
   * Only wraps the provider; no HttpManager is requested until get is called.
   */
  public static UpdateUserInfoPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new UpdateUserInfoPresenterImpl_Factory(managerProvider);
  }
}
