/*
 * Supplies OrderFilterPresenterImpl instances for dependency injection. Each get() call asks the
 * stored provider for an HttpManager and builds a fresh presenter with it, and create simply wraps
 * a given provider in a new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFilterPresenterImpl_Factory implements Factory<OrderFilterPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderFilterPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderFilterPresenterImpl get() {  
    return new OrderFilterPresenterImpl(managerProvider.get());
  }

  public static OrderFilterPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderFilterPresenterImpl_Factory(managerProvider);
  }
}
