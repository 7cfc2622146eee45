/*
 * Dagger factory that builds a BillPresenterImpl from a provided HttpManager: each get call asks
 * the provider for a manager and returns a new presenter, and create only wraps a provider in a
 * factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPresenterImpl_Factory implements Factory<BillPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public BillPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public BillPresenterImpl get() {
    return new BillPresenterImpl(managerProvider.get());
  }

  public static BillPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new BillPresenterImpl_Factory(managerProvider);
  }
}
