/*
 * Dagger factory producing CheckServiceTypePresenterImpl instances: the stored HttpManager
 * provider is queried on each get call and the result is passed to a new presenter, while create
 * builds a factory around a given provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckServiceTypePresenterImpl_Factory implements Factory<CheckServiceTypePresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public CheckServiceTypePresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CheckServiceTypePresenterImpl get() {
    return new CheckServiceTypePresenterImpl(managerProvider.get());
  }

  public static CheckServiceTypePresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new CheckServiceTypePresenterImpl_Factory(managerProvider);
  }
}
