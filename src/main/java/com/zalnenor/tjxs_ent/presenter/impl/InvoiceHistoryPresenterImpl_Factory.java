/*
 * Creates InvoiceHistoryPresenterImpl instances for Dagger through its Factory interface. It keeps
 * one Provider for each constructor argument. Every get() asks both providers for a value and
 * calls the constructor, so whether instances share an Activity or HttpManager depends on the
 * providers' scoping.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.http.utils.HttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceHistoryPresenterImpl_Factory implements Factory<InvoiceHistoryPresenterImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<HttpManager> managerProvider;

  public InvoiceHistoryPresenterImpl_Factory(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    this.activityProvider = activityProvider;  
    this.managerProvider = managerProvider;
  }

  @Override
  public InvoiceHistoryPresenterImpl get() {  
    // Providers are read in constructor order: the Activity first, then the HttpManager.
    return new InvoiceHistoryPresenterImpl(activityProvider.get(), managerProvider.get());  
  }

  /**
   * Static shortcut with the same effect as the public constructor.
   */
  public static InvoiceHistoryPresenterImpl_Factory create(
      Provider<Activity> activityProvider, Provider<HttpManager> managerProvider) {  
    return new InvoiceHistoryPresenterImpl_Factory(activityProvider, managerProvider);  
  }
}
