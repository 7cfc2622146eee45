/*
 * Dagger factory for DownLoadFilePresenterImpl, which needs no dependencies. create() returns one
 * shared factory, while each get() still builds a new presenter.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import dagger.internal.Factory;

public final class DownLoadFilePresenterImpl_Factory implements Factory<DownLoadFilePresenterImpl> {
  private static final DownLoadFilePresenterImpl_Factory INSTANCE = new DownLoadFilePresenterImpl_Factory();

  @Override
  public DownLoadFilePresenterImpl get() {  
    return new DownLoadFilePresenterImpl();
  }

  public static DownLoadFilePresenterImpl_Factory create() {  
    return INSTANCE;
  }
}
