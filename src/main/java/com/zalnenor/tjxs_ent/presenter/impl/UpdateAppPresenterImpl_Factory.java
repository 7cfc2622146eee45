/*
 * Dagger factory that builds a new UpdateAppPresenterImpl on each get, passing the Activity the
 * provider supplies at that moment.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAppPresenterImpl_Factory implements Factory<UpdateAppPresenterImpl> {
  private final Provider<Activity> mContextProvider;

  public UpdateAppPresenterImpl_Factory(Provider<Activity> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public UpdateAppPresenterImpl get() {
    return new UpdateAppPresenterImpl(mContextProvider.get());
  }

  /**
   * Only wraps the provider; no Activity is requested until get is called.
   */
  public static UpdateAppPresenterImpl_Factory create(Provider<Activity> mContextProvider) {
    return new UpdateAppPresenterImpl_Factory(mContextProvider);
  }
}
