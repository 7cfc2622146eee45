/*
 * Supplies OrderContinuePresenterImpl instances under Dagger's Factory interface. Each get() asks
 * the stored provider for an HttpManager and builds a new presenter. No presenter is kept here, so
 * whether the manager is shared depends on the provider. create is a static shortcut for the
 * constructor.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderContinuePresenterImpl_Factory implements Factory<OrderContinuePresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderContinuePresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderContinuePresenterImpl get() {
    return new OrderContinuePresenterImpl(managerProvider.get());
  }

  public static OrderContinuePresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderContinuePresenterImpl_Factory(managerProvider);
  }
}
