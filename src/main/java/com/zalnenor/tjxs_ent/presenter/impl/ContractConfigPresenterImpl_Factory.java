/*
 * Dagger factory for ContractConfigPresenterImpl. Each get() creates a fresh presenter and pulls
 * the HttpManager from the provider at that call, so no presenter is cached here.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractConfigPresenterImpl_Factory implements Factory<ContractConfigPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ContractConfigPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public ContractConfigPresenterImpl get() {  
    return new ContractConfigPresenterImpl(managerProvider.get());
  }

  /**
   * Returns a new factory per call, bound to the given provider.
   */
  public static ContractConfigPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new ContractConfigPresenterImpl_Factory(managerProvider);
  }
}
