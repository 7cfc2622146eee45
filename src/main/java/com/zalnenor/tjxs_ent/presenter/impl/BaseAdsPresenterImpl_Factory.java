/*
 * Dagger Factory that builds a new BaseAdsPresenterImpl on each get from the HttpManager its
 * provider returns at that moment. create builds the factory from that provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseAdsPresenterImpl_Factory implements Factory<BaseAdsPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public BaseAdsPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public BaseAdsPresenterImpl get() {
    // Nothing is cached between calls.
    return new BaseAdsPresenterImpl(managerProvider.get());
  }

  public static BaseAdsPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new BaseAdsPresenterImpl_Factory(managerProvider);
  }
}
