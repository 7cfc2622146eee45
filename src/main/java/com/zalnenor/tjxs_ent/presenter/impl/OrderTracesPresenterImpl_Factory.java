/*
 * Dagger factory for OrderTracesPresenterImpl that keeps one HttpManager provider; each get() asks
 * the provider for a manager and builds a new presenter with it, and the static create() wraps a
 * provider in a new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTracesPresenterImpl_Factory implements Factory<OrderTracesPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderTracesPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderTracesPresenterImpl get() {
    return new OrderTracesPresenterImpl(managerProvider.get());
  }

  public static OrderTracesPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new OrderTracesPresenterImpl_Factory(managerProvider);
  }
}
