/*
 * Dagger factory for PayPresenterImpl that holds one provider for the Activity and one for the
 * HttpManager. Each get() asks both providers, in that order, and passes their results to a new
 * presenter, which registers itself for events in its constructor; the static create() builds the
 * factory from the two providers.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterImpl_Factory implements Factory<PayPresenterImpl> {
  private final Provider<Activity> mContextProvider;

  private final Provider<HttpManager> managerProvider;

  public PayPresenterImpl_Factory(
      Provider<Activity> mContextProvider, Provider<HttpManager> managerProvider) {
    this.mContextProvider = mContextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public PayPresenterImpl get() {
    return new PayPresenterImpl(mContextProvider.get(), managerProvider.get());
  }

  public static PayPresenterImpl_Factory create(
      Provider<Activity> mContextProvider, Provider<HttpManager> managerProvider) {
    return new PayPresenterImpl_Factory(mContextProvider, managerProvider);
  }
}
