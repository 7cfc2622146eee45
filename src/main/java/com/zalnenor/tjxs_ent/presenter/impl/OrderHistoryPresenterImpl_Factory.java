/*
 * Supplies OrderHistoryPresenterImpl instances for dependency injection. Every get() pulls an
 * HttpManager from the stored provider and constructs a new presenter around it, and the static
 * create only wraps a provider in a factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryPresenterImpl_Factory implements Factory<OrderHistoryPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderHistoryPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderHistoryPresenterImpl get() {  
    return new OrderHistoryPresenterImpl(managerProvider.get());
  }

  public static OrderHistoryPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderHistoryPresenterImpl_Factory(managerProvider);
  }
}
