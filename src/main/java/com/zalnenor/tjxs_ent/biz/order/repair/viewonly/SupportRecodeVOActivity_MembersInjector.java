/*
 * Injects the presenter into SupportRecodeVOActivity. It keeps a Provider given to the constructor
 * or create, and each injectMembers call takes a presenter from it and assigns it straight to the
 * activity's mRecodePresenter field. That direct write from another class is why the field cannot
 * be private.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportRecodeVOActivity_MembersInjector implements MembersInjector<SupportRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public SupportRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<SupportRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new SupportRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(SupportRecodeVOActivity instance) {
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(SupportRecodeVOActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
