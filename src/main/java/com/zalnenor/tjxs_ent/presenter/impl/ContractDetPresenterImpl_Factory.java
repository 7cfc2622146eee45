/*
 * Dagger factory that produces a new ContractDetPresenterImpl on every get(). It supplies the
 * HttpManager fetched from its Provider at that call.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractDetPresenterImpl_Factory implements Factory<ContractDetPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public ContractDetPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public ContractDetPresenterImpl get() {  
    return new ContractDetPresenterImpl(managerProvider.get());
  }

  /**
   * Wraps the provider in a new factory; nothing is created until get() runs.
   */
  public static ContractDetPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new ContractDetPresenterImpl_Factory(managerProvider);
  }
}
