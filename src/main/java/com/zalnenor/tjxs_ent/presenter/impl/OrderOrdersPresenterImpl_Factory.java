/*
 * Supplies OrderOrdersPresenterImpl instances for dependency injection. Each get() asks the stored
 * provider for an HttpManager and builds a new presenter with it, and the static create wraps a
 * provider in a fresh factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderOrdersPresenterImpl_Factory implements Factory<OrderOrdersPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderOrdersPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderOrdersPresenterImpl get() {  
    return new OrderOrdersPresenterImpl(managerProvider.get());
  }

  public static OrderOrdersPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderOrdersPresenterImpl_Factory(managerProvider);
  }
}
