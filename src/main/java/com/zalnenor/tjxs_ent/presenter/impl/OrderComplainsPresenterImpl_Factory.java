/*
 * Supplies OrderComplainsPresenterImpl instances under Dagger's Factory interface. Each get() asks
 * the stored provider for an HttpManager and builds a new presenter. Nothing is cached here, so
 * whether one manager is shared depends on the provider. create is a static shortcut for the
 * constructor.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderComplainsPresenterImpl_Factory
    implements Factory<OrderComplainsPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderComplainsPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderComplainsPresenterImpl get() {
    return new OrderComplainsPresenterImpl(managerProvider.get());
  }

  public static OrderComplainsPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderComplainsPresenterImpl_Factory(managerProvider);
  }
}
