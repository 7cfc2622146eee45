/*
 * Dagger factory that supplies ComplainProgressPresenterImpl: it stores an HttpManager provider,
 * and get builds a new presenter around whatever manager the provider returns on that call; create
 * returns a factory for a given provider.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainProgressPresenterImpl_Factory implements Factory<ComplainProgressPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ComplainProgressPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ComplainProgressPresenterImpl get() {
    return new ComplainProgressPresenterImpl(managerProvider.get());
  }

  public static ComplainProgressPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new ComplainProgressPresenterImpl_Factory(managerProvider);
  }
}
