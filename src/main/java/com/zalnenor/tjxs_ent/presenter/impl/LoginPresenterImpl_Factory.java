/*
 * Creates LoginPresenterImpl instances for Dagger from a single Activity provider. The HttpManager
 * is not provided here, because the constructor fetches it itself. Each get() builds a new
 * presenter.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final Provider<Activity> activityProvider;

  public LoginPresenterImpl_Factory(Provider<Activity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public LoginPresenterImpl get() {  
    return new LoginPresenterImpl(activityProvider.get());  
  }

  public static LoginPresenterImpl_Factory create(Provider<Activity> activityProvider) {  
    return new LoginPresenterImpl_Factory(activityProvider);  
  }
}
