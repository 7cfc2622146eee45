/*
 * Dagger factory for ContractListPresenterImpl. Each get() returns a new presenter built with the
 * HttpManager that its Provider gives at that moment.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractListPresenterImpl_Factory implements Factory<ContractListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ContractListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public ContractListPresenterImpl get() {  
    return new ContractListPresenterImpl(managerProvider.get());
  }

  /**
   * Creates a factory bound to the given provider; the provider is not called here.
   */
  public static ContractListPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new ContractListPresenterImpl_Factory(managerProvider);
  }
}
