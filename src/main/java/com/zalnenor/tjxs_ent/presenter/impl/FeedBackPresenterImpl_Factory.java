/*
 * Dagger factory for FeedBackPresenterImpl. Each get call fetches an HttpManager from the provider
 * and constructs a fresh presenter with it, and nothing is cached between calls.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenterImpl_Factory
    implements Factory<FeedBackPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public FeedBackPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FeedBackPresenterImpl get() {
    return new FeedBackPresenterImpl(managerProvider.get());
  }

  /**
   * Static shorthand that wraps the given provider in a new factory.
   */
  public static FeedBackPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new FeedBackPresenterImpl_Factory(managerProvider);
  }
}
