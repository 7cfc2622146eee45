/*
 * Supplies MsgListPresenterImpl instances under Dagger's Factory interface. Each get() asks the
 * stored provider for an HttpManager and builds a new presenter. Nothing is cached here, so
 * whether one manager is shared depends on the provider. create is a static shortcut for the
 * constructor.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgListPresenterImpl_Factory implements Factory<MsgListPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  public MsgListPresenterImpl_Factory(Provider<HttpManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MsgListPresenterImpl get() {
    return new MsgListPresenterImpl(managerProvider.get());
  }

  public static MsgListPresenterImpl_Factory create(Provider<HttpManager> managerProvider) {
    return new MsgListPresenterImpl_Factory(managerProvider);
  }
}
