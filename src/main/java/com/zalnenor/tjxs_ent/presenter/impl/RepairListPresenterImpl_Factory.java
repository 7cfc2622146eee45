/*
 * Dagger factory for RepairListPresenterImpl that holds one provider for the Activity and one for
 * the HttpManager. Each get() asks both providers, Activity first, and passes the results to a new
 * presenter, and the static create() builds the factory from the two providers.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairListPresenterImpl_Factory implements Factory<RepairListPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public RepairListPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RepairListPresenterImpl get() {
    return new RepairListPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static RepairListPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new RepairListPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
