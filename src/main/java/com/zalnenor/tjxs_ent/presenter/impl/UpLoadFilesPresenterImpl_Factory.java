/*
 * Dagger factory that builds a new UpLoadFilesPresenterImpl on each get, asking the HttpManager
 * provider for its instance at that moment.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpLoadFilesPresenterImpl_Factory implements Factory<UpLoadFilesPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public UpLoadFilesPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UpLoadFilesPresenterImpl get() {
    return new UpLoadFilesPresenterImpl(managerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is built until get is called.
   */
  public static UpLoadFilesPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new UpLoadFilesPresenterImpl_Factory(managerProvider);
  }
}
