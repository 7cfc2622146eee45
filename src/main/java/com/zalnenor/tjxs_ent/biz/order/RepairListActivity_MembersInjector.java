/*
 * Supplies RepairListActivity's mRepairListPresenter field from a Provider by direct assignment,
 * so the field must be non-private. It has to run before initInject calls attachView on the
 * presenter.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.RepairListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairListActivity_MembersInjector implements MembersInjector<RepairListActivity> {
  private final Provider<RepairListPresenterImpl> mRepairListPresenterProvider;

  public RepairListActivity_MembersInjector(Provider<RepairListPresenterImpl> mRepairListPresenterProvider) {
    this.mRepairListPresenterProvider = mRepairListPresenterProvider;
  }

  public static MembersInjector<RepairListActivity> create(Provider<RepairListPresenterImpl> mRepairListPresenterProvider) {
    return new RepairListActivity_MembersInjector(mRepairListPresenterProvider);
  }

  /**
   * Takes one value from the provider for each activity it injects and stores it through the
   * static setter.
   */
  @Override
  public void injectMembers(RepairListActivity instance) {
    injectMRepairListPresenter(instance, mRepairListPresenterProvider.get());
  }

  public static void injectMRepairListPresenter(RepairListActivity instance,
      RepairListPresenterImpl mRepairListPresenter) {
    instance.mRepairListPresenter = mRepairListPresenter;
  }
}
