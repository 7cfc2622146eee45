/*
 * Supplies OrderPreviewPresenterImpl instances for dependency injection. Each get() pulls an
 * HttpManager from the stored provider and constructs a separate presenter, and create wraps a
 * provider in a new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPreviewPresenterImpl_Factory implements Factory<OrderPreviewPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public OrderPreviewPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderPreviewPresenterImpl get() {  
    return new OrderPreviewPresenterImpl(managerProvider.get());
  }

  public static OrderPreviewPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new OrderPreviewPresenterImpl_Factory(managerProvider);
  }
}
