/*
 * Injects the presenter into RepairRecodeVOActivity. The constructor or create keeps a Provider,
 * and each injectMembers call asks it for a presenter and writes it straight into the activity's
 * mRecodePresenter field. That direct write from another class is why the field cannot be private.
 * Whether calls share one presenter depends on the provider.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairRecodeVOActivity_MembersInjector implements MembersInjector<RepairRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public RepairRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<RepairRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new RepairRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(RepairRecodeVOActivity instance) {
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(RepairRecodeVOActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
