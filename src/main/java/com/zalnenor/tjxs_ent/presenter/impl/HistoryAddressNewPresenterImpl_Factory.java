/*
 * Dagger factory for HistoryAddressNewPresenterImpl. Each get call pulls an HttpManager from the
 * provider and returns a newly constructed presenter, so callers never share an instance through
 * this factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryAddressNewPresenterImpl_Factory
    implements Factory<HistoryAddressNewPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public HistoryAddressNewPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public HistoryAddressNewPresenterImpl get() {
    return new HistoryAddressNewPresenterImpl(managerProvider.get());
  }

  /**
   * Static shorthand for the constructor, wrapping the provider unchanged.
   */
  public static HistoryAddressNewPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new HistoryAddressNewPresenterImpl_Factory(managerProvider);
  }
}
