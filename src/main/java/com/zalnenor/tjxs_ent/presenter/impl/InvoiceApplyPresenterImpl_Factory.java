/*
 * Dagger factory for InvoiceApplyPresenterImpl. It holds one provider per constructor argument,
 * and each get call asks both providers for a value at that moment, passing them in constructor
 * order. Every call returns a new presenter.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceApplyPresenterImpl_Factory
    implements Factory<InvoiceApplyPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public InvoiceApplyPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public InvoiceApplyPresenterImpl get() {
    return new InvoiceApplyPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static shorthand taking both providers in the same order as the constructor.
   */
  public static InvoiceApplyPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new InvoiceApplyPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
