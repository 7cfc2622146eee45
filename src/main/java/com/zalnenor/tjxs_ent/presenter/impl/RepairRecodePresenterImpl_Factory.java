/*
 * Dagger factory for RepairRecodePresenterImpl that holds one provider for the Activity and one
 * for the HttpManager. Each get() asks both providers, Activity first, and passes their results to
 * a new presenter, and the static create() builds the factory from the two providers.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairRecodePresenterImpl_Factory implements Factory<RepairRecodePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public RepairRecodePresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RepairRecodePresenterImpl get() {
    return new RepairRecodePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static RepairRecodePresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new RepairRecodePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
