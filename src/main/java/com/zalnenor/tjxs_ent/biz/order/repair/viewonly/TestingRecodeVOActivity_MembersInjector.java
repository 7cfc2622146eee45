/*
 * Fills the presenter field of TestingRecodeVOActivity. Each injectMembers call takes one instance
 * from the held Provider and assigns it straight to the activity's package-visible field, which
 * the activity then attaches in initInject.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestingRecodeVOActivity_MembersInjector implements MembersInjector<TestingRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public TestingRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<TestingRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new TestingRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(TestingRecodeVOActivity instance) {
    // Calls get on each injection; whether the instance is shared is up to the provider.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(
      TestingRecodeVOActivity instance, RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
