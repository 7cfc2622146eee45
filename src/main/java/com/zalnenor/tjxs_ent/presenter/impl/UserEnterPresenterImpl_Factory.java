/*
 * Dagger factory that builds a new UserEnterPresenterImpl on each get() call, fetching the
 * Activity from the supplied provider at that moment rather than when the factory is created.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEnterPresenterImpl_Factory implements Factory<UserEnterPresenterImpl> {
  private final Provider<Activity> activityProvider;

  public UserEnterPresenterImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public UserEnterPresenterImpl get() {
    return new UserEnterPresenterImpl(activityProvider.get());
  }

  public static UserEnterPresenterImpl_Factory create(Provider<Activity> activityProvider) {
    return new UserEnterPresenterImpl_Factory(activityProvider);
  }
}
