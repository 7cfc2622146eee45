/*
 * Dagger factory for CommentPresenterImpl: the HttpManager provider given at construction is
 * called on every get, and each call returns a newly built presenter; create is the static way to
 * obtain a factory.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPresenterImpl_Factory implements Factory<CommentPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public CommentPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CommentPresenterImpl get() {
    return new CommentPresenterImpl(managerProvider.get());
  }

  public static CommentPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new CommentPresenterImpl_Factory(managerProvider);
  }
}
