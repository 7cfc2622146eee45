/*
 * Dagger factory that builds a new ComplainSubmitPresenterImpl on each get() call. It asks its
 * Provider for the HttpManager at that call, not when the factory is created.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainSubmitPresenterImpl_Factory implements Factory<ComplainSubmitPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ComplainSubmitPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public ComplainSubmitPresenterImpl get() {  
    return new ComplainSubmitPresenterImpl(managerProvider.get());
  }

  /**
   * Static entry point that wraps a provider in a new factory; it only stores the provider.
   */
  public static ComplainSubmitPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new ComplainSubmitPresenterImpl_Factory(managerProvider);
  }
}
