/*
 * Dagger members injector that fills DefaultRecodeVOActivity's mRecodePresenter field. The
 * provider given to create or to the constructor is stored, and each injectMembers call takes one
 * presenter from it. The static injectMRecodePresenter writes a given presenter straight into the
 * field. The field stays null until injection runs, which is why the activity's initInject injects
 * before calling attachView.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultRecodeVOActivity_MembersInjector implements MembersInjector<DefaultRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public DefaultRecodeVOActivity_MembersInjector(Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<DefaultRecodeVOActivity> create(Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new DefaultRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(DefaultRecodeVOActivity instance) {
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(DefaultRecodeVOActivity instance, RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
