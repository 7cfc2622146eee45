/*
 * Builds AddAppealPresenterImpl instances for Dagger by pulling one Activity and one HttpManager
 * from the stored providers each time get is called, so every call constructs a new presenter from
 * whatever those providers return.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAppealPresenterImpl_Factory implements Factory<AddAppealPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public AddAppealPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AddAppealPresenterImpl get() {
    // The providers are asked on every call, not when the factory is built, so the factory holds
    // no resolved instances of its own.
    return new AddAppealPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static AddAppealPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AddAppealPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
