/*
 * Creates LogisticsChosenPresenterImpl instances for Dagger through its Factory interface. It
 * holds one Provider for the Activity and one for the HttpManager. Each get() pulls a value from
 * both, in constructor order, and builds a new presenter.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticsChosenPresenterImpl_Factory implements Factory<LogisticsChosenPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public LogisticsChosenPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;  
    this.managerProvider = managerProvider;
  }

  @Override
  public LogisticsChosenPresenterImpl get() {  
    return new LogisticsChosenPresenterImpl(activityProvider.get(), managerProvider.get());  
  }

  /**
   * Static shortcut with the same effect as the public constructor.
   */
  public static LogisticsChosenPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new LogisticsChosenPresenterImpl_Factory(activityProvider, managerProvider);  
  }
}
