/*
 * Supplies MsgTypesPresenterImpl instances under Dagger's Factory interface. Each get() asks the
 * stored provider for an HttpManager and builds a new presenter. Nothing is cached here, so
 * whether a single manager is shared depends on the provider. create is a static shortcut for the
 * constructor.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgTypesPresenterImpl_Factory implements Factory<MsgTypesPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public MsgTypesPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MsgTypesPresenterImpl get() {
    return new MsgTypesPresenterImpl(managerProvider.get());
  }

  public static MsgTypesPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new MsgTypesPresenterImpl_Factory(managerProvider);
  }
}
