/*
 * Dagger factory for ChangeAccountPresenterImpl that holds an HttpManager provider; get pulls a
 * manager from that provider and returns a freshly constructed presenter on every call, and create
 * is a static shorthand for the constructor.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAccountPresenterImpl_Factory implements Factory<ChangeAccountPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ChangeAccountPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ChangeAccountPresenterImpl get() {
    return new ChangeAccountPresenterImpl(managerProvider.get());
  }

  public static ChangeAccountPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new ChangeAccountPresenterImpl_Factory(managerProvider);
  }
}
