/*
 * Dagger Factory for BillOrderListPresenterImpl. Each get asks the stored provider for an
 * HttpManager and constructs a new presenter with it, and create is the static way to wrap a
 * provider in a factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillOrderListPresenterImpl_Factory
    implements Factory<BillOrderListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public BillOrderListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public BillOrderListPresenterImpl get() {
    return new BillOrderListPresenterImpl(managerProvider.get());
  }

  public static BillOrderListPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new BillOrderListPresenterImpl_Factory(managerProvider);
  }
}
