/*
 * Dagger factory that creates ClientIdPresenterImpl objects: get asks the held HttpManager
 * provider for a manager and builds a new presenter each time, and create wraps a provider in a
 * new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientIdPresenterImpl_Factory implements Factory<ClientIdPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ClientIdPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ClientIdPresenterImpl get() {
    return new ClientIdPresenterImpl(managerProvider.get());
  }

  public static ClientIdPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new ClientIdPresenterImpl_Factory(managerProvider);
  }
}
