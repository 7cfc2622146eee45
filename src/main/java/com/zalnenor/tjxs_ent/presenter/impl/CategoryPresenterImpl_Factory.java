/*
 * Dagger factory for CategoryPresenterImpl: it keeps the HttpManager provider, and each get call
 * fetches a manager from it and constructs a new presenter, so presenters are not shared between
 * calls; the static create method simply wraps a provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenterImpl_Factory implements Factory<CategoryPresenterImpl> {
  private final Provider<HttpManager> httpManagerProvider;

  public CategoryPresenterImpl_Factory(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public CategoryPresenterImpl get() {
    return new CategoryPresenterImpl(httpManagerProvider.get());
  }

  public static CategoryPresenterImpl_Factory create(Provider<HttpManager> httpManagerProvider) {
    return new CategoryPresenterImpl_Factory(httpManagerProvider);
  }
}
