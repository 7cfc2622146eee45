/*
 * Supplies OrderChoosePresenterImpl instances under Dagger's Factory interface from two providers,
 * one for the Activity and one for the HttpManager. Each get() asks both providers in turn and
 * builds a new presenter, so whether the same Activity or manager is reused depends entirely on
 * those providers. create is a static shortcut for the constructor.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderChoosePresenterImpl_Factory implements Factory<OrderChoosePresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public OrderChoosePresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OrderChoosePresenterImpl get() {
    return new OrderChoosePresenterImpl(activityProvider.get(), managerProvider.get());
  }

  public static OrderChoosePresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new OrderChoosePresenterImpl_Factory(activityProvider, managerProvider);
  }
}
