/*
 * Dagger MembersInjector for PlaceRecodeVOActivity. It keeps a presenter provider, and
 * injectMembers pulls one presenter from it and assigns it directly to the activity's
 * package-visible mRecodePresenter field.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceRecodeVOActivity_MembersInjector implements MembersInjector<PlaceRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public PlaceRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<PlaceRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new PlaceRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(PlaceRecodeVOActivity instance) {
    // The provider is queried on every call, so the provider's scope decides whether two
    // activities share one presenter.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(PlaceRecodeVOActivity instance,
      RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
