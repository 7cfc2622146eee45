/*
 * Dagger Factory for ArticleUnreadPresenterImpl that reads the HttpManager provider on each get
 * and returns a newly constructed presenter. create wraps a provider in a new factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleUnreadPresenterImpl_Factory
    implements Factory<ArticleUnreadPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ArticleUnreadPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ArticleUnreadPresenterImpl get() {
    // No instance is cached, so two calls yield two separate presenters.
    return new ArticleUnreadPresenterImpl(managerProvider.get());
  }

  public static ArticleUnreadPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider) {
    return new ArticleUnreadPresenterImpl_Factory(managerProvider);
  }
}
