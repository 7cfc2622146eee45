/*
 * Creates LogoutPresenterImpl instances for Dagger through its Factory interface. Unlike the other
 * factories here, it takes the HttpManager provider first and the Activity provider second,
 * matching the presenter's constructor order. Each get() builds a new presenter.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPresenterImpl_Factory implements Factory<LogoutPresenterImpl> {
  private final Provider<HttpManager> managerProvider;

  private final Provider<Activity> activityProvider;

  public LogoutPresenterImpl_Factory(
      Provider<HttpManager> managerProvider, Provider<Activity> activityProvider) {  
    this.managerProvider = managerProvider;  
    this.activityProvider = activityProvider;
  }

  @Override
  public LogoutPresenterImpl get() {  
    // The order must match the constructor: the HttpManager first, then the Activity.
    return new LogoutPresenterImpl(managerProvider.get(), activityProvider.get());  
  }

  public static LogoutPresenterImpl_Factory create(
      Provider<HttpManager> managerProvider, Provider<Activity> activityProvider) {  
    return new LogoutPresenterImpl_Factory(managerProvider, activityProvider);  
  }
}
