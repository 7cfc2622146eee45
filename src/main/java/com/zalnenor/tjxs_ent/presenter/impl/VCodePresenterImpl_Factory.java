/*
 * Dagger factory for VCodePresenterImpl. create() returns one shared factory instance, while each
 * get() builds a new presenter.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import dagger.internal.Factory;

public final class VCodePresenterImpl_Factory implements Factory<VCodePresenterImpl> {
  private static final VCodePresenterImpl_Factory INSTANCE = new VCodePresenterImpl_Factory();

  @Override
  public VCodePresenterImpl get() {
    return new VCodePresenterImpl();
  }

  public static VCodePresenterImpl_Factory create() {
    return INSTANCE;
  }
}
