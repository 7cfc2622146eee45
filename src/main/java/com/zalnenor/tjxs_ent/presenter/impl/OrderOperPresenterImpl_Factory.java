/*
 * Supplies OrderOperPresenterImpl instances for dependency injection. Each get() takes an
 * HttpManager from the stored provider and returns a brand new presenter, and create wraps a
 * provider in a new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderOperPresenterImpl_Factory implements Factory<OrderOperPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderOperPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderOperPresenterImpl get() {  
    return new OrderOperPresenterImpl(managerProvider.get());
  }

  public static OrderOperPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderOperPresenterImpl_Factory(managerProvider);
  }
}
