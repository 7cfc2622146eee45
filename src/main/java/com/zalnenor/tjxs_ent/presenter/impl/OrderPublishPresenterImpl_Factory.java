/*
 * Supplies OrderPublishPresenterImpl instances for dependency injection. Every get() takes a fresh
 * HttpManager from the stored provider and returns a new presenter, and the static create wraps a
 * provider in a factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPublishPresenterImpl_Factory implements Factory<OrderPublishPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderPublishPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderPublishPresenterImpl get() {  
    return new OrderPublishPresenterImpl(managerProvider.get());
  }

  public static OrderPublishPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderPublishPresenterImpl_Factory(managerProvider);
  }
}
