/*
 * Creates InvoiceOrdersPresenterImpl instances for Dagger through its Factory interface. It holds
 * one Provider for the Activity and one for the HttpManager. Each get() pulls a value from both
 * and passes them to the constructor in that order, so every call yields a new presenter.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceOrdersPresenterImpl_Factory implements Factory<InvoiceOrdersPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public InvoiceOrdersPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;  
    this.managerProvider = managerProvider;
  }

  @Override
  public InvoiceOrdersPresenterImpl get() {  
    return new InvoiceOrdersPresenterImpl(activityProvider.get(), managerProvider.get());  
  }

  /**
   * Static shortcut with the same effect as the public constructor.
   */
  public static InvoiceOrdersPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new InvoiceOrdersPresenterImpl_Factory(activityProvider, managerProvider);  
  }
}
