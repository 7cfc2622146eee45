/*
 * Dagger factory for HistoryAddressPresenterImpl. Each get call requests an HttpManager from the
 * provider and builds a new presenter around it.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryAddressPresenterImpl_Factory
    implements Factory<HistoryAddressPresenterImpl> {
  private final Provider<HttpManager> httpManagerProvider;

  public HistoryAddressPresenterImpl_Factory(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public HistoryAddressPresenterImpl get() {
    return new HistoryAddressPresenterImpl(httpManagerProvider.get());
  }

  /**
   * Static shorthand that wraps the given provider in a new factory.
   */
  public static HistoryAddressPresenterImpl_Factory create(
      Provider<HttpManager> httpManagerProvider) {
    return new HistoryAddressPresenterImpl_Factory(httpManagerProvider);
  }
}
