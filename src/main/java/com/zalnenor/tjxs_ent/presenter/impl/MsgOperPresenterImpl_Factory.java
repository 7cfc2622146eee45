/*
 * Supplies MsgOperPresenterImpl instances under Dagger's Factory interface. Each get() asks the
 * stored provider for an HttpManager and builds a new presenter. No instance is kept here, so
 * whether the manager is shared depends on the provider. create is a static shortcut for the
 * constructor.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgOperPresenterImpl_Factory implements Factory<MsgOperPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public MsgOperPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MsgOperPresenterImpl get() {
    return new MsgOperPresenterImpl(managerProvider.get());
  }

  public static MsgOperPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new MsgOperPresenterImpl_Factory(managerProvider);
  }
}
