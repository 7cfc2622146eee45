/*
 * Creates LocationPresenterImpl instances for Dagger. It holds a single Activity provider and
 * reads it on every get(), so each call builds a new presenter and therefore a new location
 * client.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenterImpl_Factory implements Factory<LocationPresenterImpl> {
  private final Provider<Activity> contextProvider;

  public LocationPresenterImpl_Factory(Provider<Activity> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPresenterImpl get() {  
    return new LocationPresenterImpl(contextProvider.get());  
  }

  public static LocationPresenterImpl_Factory create(Provider<Activity> contextProvider) {  
    return new LocationPresenterImpl_Factory(contextProvider);  
  }
}
