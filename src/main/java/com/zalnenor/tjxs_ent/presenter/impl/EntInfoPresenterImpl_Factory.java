/*
 * Dagger factory that creates a new EntInfoPresenterImpl on each get(), taking the HttpManager
 * from its Provider at that call.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntInfoPresenterImpl_Factory implements Factory<EntInfoPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public EntInfoPresenterImpl_Factory(Provider<HttpManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public EntInfoPresenterImpl get() {  
    return new EntInfoPresenterImpl(managerProvider.get());
  }

  /**
   * Binds the provider into a new factory without calling it.
   */
  public static EntInfoPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {  
    return new EntInfoPresenterImpl_Factory(managerProvider);
  }
}
