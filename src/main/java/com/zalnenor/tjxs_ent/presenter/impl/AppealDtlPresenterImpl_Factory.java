/*
 * Dagger Factory for AppealDtlPresenterImpl that holds an Activity provider and an HttpManager
 * provider. On each get it asks both for a value and passes them to the presenter's constructor in
 * that order.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppealDtlPresenterImpl_Factory
    implements Factory<AppealDtlPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public AppealDtlPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppealDtlPresenterImpl get() {
    // Every call yields a fresh presenter, because the factory keeps no instance of its own.
    return new AppealDtlPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static AppealDtlPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new AppealDtlPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
