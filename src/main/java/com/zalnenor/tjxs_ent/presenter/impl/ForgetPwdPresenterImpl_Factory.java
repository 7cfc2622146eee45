/*
 * Dagger factory for ForgetPwdPresenterImpl. It provides only the Activity, and each get call
 * builds a new presenter with the activity the provider returns at that moment.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenterImpl_Factory
    implements Factory<ForgetPwdPresenterImpl> {
  private final Provider<Activity> activityProvider;

  public ForgetPwdPresenterImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ForgetPwdPresenterImpl get() {
    return new ForgetPwdPresenterImpl(activityProvider.get());
  }

  /**
   * Static shorthand that wraps the given provider in a new factory.
   */
  public static ForgetPwdPresenterImpl_Factory create(
      Provider<Activity> activityProvider) {
    return new ForgetPwdPresenterImpl_Factory(activityProvider);
  }
}
