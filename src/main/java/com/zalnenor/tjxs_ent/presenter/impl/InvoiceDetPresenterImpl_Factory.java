/*
 * Dagger factory for InvoiceDetPresenterImpl. It keeps one provider each for the Activity and the
 * HttpManager, and each get call builds a new presenter from values freshly obtained from both
 * providers.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceDetPresenterImpl_Factory
    implements Factory<InvoiceDetPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public InvoiceDetPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public InvoiceDetPresenterImpl get() {
    return new InvoiceDetPresenterImpl(activityProvider.get(), managerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in constructor order.
   */
  public static InvoiceDetPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {
    return new InvoiceDetPresenterImpl_Factory(activityProvider, managerProvider);
  }
}
