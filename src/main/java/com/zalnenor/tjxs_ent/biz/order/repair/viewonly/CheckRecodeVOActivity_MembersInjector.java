/*
 * Dagger members injector for CheckRecodeVOActivity. It keeps the provider of the repair-record
 * presenter, and each injectMembers call takes one presenter from that provider and writes it into
 * the activity's mPresenter field. The static injectMPresenter does the same write with a
 * presenter that is passed in directly.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckRecodeVOActivity_MembersInjector implements MembersInjector<CheckRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mPresenterProvider;

  public CheckRecodeVOActivity_MembersInjector(Provider<RepairRecodePresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckRecodeVOActivity> create(Provider<RepairRecodePresenterImpl> mPresenterProvider) {
    return new CheckRecodeVOActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckRecodeVOActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CheckRecodeVOActivity instance, RepairRecodePresenterImpl mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
