/*
 * Creates LogisticStatusPresenterImpl instances for Dagger through its Factory interface. It keeps
 * one Provider for the Activity and one for the HttpManager. Each get() reads both in constructor
 * order and returns a new presenter, so sharing of those objects depends on the providers'
 * scoping.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogisticStatusPresenterImpl_Factory implements Factory<LogisticStatusPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public LogisticStatusPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;  
    this.managerProvider = managerProvider;
  }

  @Override
  public LogisticStatusPresenterImpl get() {  
    return new LogisticStatusPresenterImpl(activityProvider.get(), managerProvider.get());  
  }

  /**
   * Static shortcut with the same effect as the public constructor.
   */
  public static LogisticStatusPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new LogisticStatusPresenterImpl_Factory(activityProvider, managerProvider);  
  }
}
