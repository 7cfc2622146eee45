/*
 * Dagger injector that sets BillContractDetActivity's order-list presenter: it keeps a Provider
 * for the presenter, and injectMembers takes one instance from it and writes it into the activity
 * through the static injectMBillOrderListPresenter, which can also be called on its own.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import com.zalnenor.tjxs_ent.presenter.impl.BillOrderListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillContractDetActivity_MembersInjector
    implements MembersInjector<BillContractDetActivity> {
  private final Provider<BillOrderListPresenterImpl> mBillOrderListPresenterProvider;

  public BillContractDetActivity_MembersInjector(
      Provider<BillOrderListPresenterImpl> mBillOrderListPresenterProvider) {
    this.mBillOrderListPresenterProvider = mBillOrderListPresenterProvider;
  }

  public static MembersInjector<BillContractDetActivity> create(
      Provider<BillOrderListPresenterImpl> mBillOrderListPresenterProvider) {
    return new BillContractDetActivity_MembersInjector(mBillOrderListPresenterProvider);
  }

  @Override
  public void injectMembers(BillContractDetActivity instance) {
    injectMBillOrderListPresenter(instance, mBillOrderListPresenterProvider.get());
  }

  public static void injectMBillOrderListPresenter(
      BillContractDetActivity instance, BillOrderListPresenterImpl mBillOrderListPresenter) {
    // Direct field write, allowed because the activity's field is package-private and shares this
    // package; the activity attaches itself to the presenter only after this has run.
    instance.mBillOrderListPresenter = mBillOrderListPresenter;
  }
}
