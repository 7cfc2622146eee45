/*
 * Dagger Factory for ApplyCreditPresenterImpl. get builds a new presenter from the HttpManager
 * that the stored provider returns at that moment, and create is the static way to build the
 * factory from that provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyCreditPresenterImpl_Factory implements Factory<ApplyCreditPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ApplyCreditPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ApplyCreditPresenterImpl get() {
    return new ApplyCreditPresenterImpl(managerProvider.get());
  }

  public static ApplyCreditPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new ApplyCreditPresenterImpl_Factory(managerProvider);
  }
}
