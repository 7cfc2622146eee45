/*
 * Dagger factory for OrderStatusPresenterImpl: it holds one HttpManager provider and, on each
 * get(), builds a new presenter with the manager that provider returns, while the static create()
 * wraps a provider in a new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusPresenterImpl_Factory implements Factory<OrderStatusPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderStatusPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderStatusPresenterImpl get() {
    return new OrderStatusPresenterImpl(managerProvider.get());
  }

  public static OrderStatusPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new OrderStatusPresenterImpl_Factory(managerProvider);
  }
}
