/*
 * Dagger Factory that makes a new AddressOprPresenterImpl on each get call. It takes the
 * HttpManager from the stored provider at that moment rather than when the factory is built, and
 * create is the static way to obtain the factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressOprPresenterImpl_Factory
    implements Factory<AddressOprPresenterImpl> {
  private final Provider<HttpManager> httpManagerProvider;

  public AddressOprPresenterImpl_Factory(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public AddressOprPresenterImpl get() {
    return new AddressOprPresenterImpl(httpManagerProvider.get());
  }

  public static AddressOprPresenterImpl_Factory create(
      Provider<HttpManager> httpManagerProvider) {
    return new AddressOprPresenterImpl_Factory(httpManagerProvider);
  }
}
