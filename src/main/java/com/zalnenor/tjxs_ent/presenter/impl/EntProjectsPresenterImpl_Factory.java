/*
 * Dagger factory that builds EntProjectsPresenterImpl on demand. Each get call asks the provider
 * for an HttpManager at that moment and returns a new presenter, so no presenter is cached here.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntProjectsPresenterImpl_Factory
    implements Factory<EntProjectsPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public EntProjectsPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public EntProjectsPresenterImpl get() {
    return new EntProjectsPresenterImpl(managerProvider.get());
  }

  /**
   * Static shorthand for the constructor, wrapping the given provider unchanged.
   */
  public static EntProjectsPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new EntProjectsPresenterImpl_Factory(managerProvider);
  }
}
