/*
 * Supplies OrderDetPresenterImpl instances under Dagger's Factory interface. Each get() asks the
 * stored provider for an HttpManager and builds a new presenter. Nothing is cached here, so
 * whether a single manager is shared depends on the provider. create is a static shortcut for the
 * constructor.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetPresenterImpl_Factory implements Factory<OrderDetPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderDetPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderDetPresenterImpl get() {
    return new OrderDetPresenterImpl(managerProvider.get());
  }

  public static OrderDetPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderDetPresenterImpl_Factory(managerProvider);
  }
}
