/*
 * Dagger injector that fills BillActivity's presenter field: injectMembers takes an instance from
 * the Provider and hands it to the static injectMBillPresenter.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import com.zalnenor.tjxs_ent.presenter.impl.BillPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<BillPresenterImpl> mBillPresenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenterImpl> mBillPresenterProvider) {
    this.mBillPresenterProvider = mBillPresenterProvider;
  }

  public static MembersInjector<BillActivity> create(
      Provider<BillPresenterImpl> mBillPresenterProvider) {
    return new BillActivity_MembersInjector(mBillPresenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {
    injectMBillPresenter(instance, mBillPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectMBillPresenter(BillActivity instance, BillPresenterImpl mBillPresenter) {
    instance.mBillPresenter = mBillPresenter;
  }
}
