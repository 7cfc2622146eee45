/*
 * Gives BillPayDetActivity its presenter. injectMembers takes an instance from the provider on
 * each call and assigns it straight to the activity's field, so that field must be visible within
 * this package.
 */
package com.zalnenor.tjxs_ent.biz.bill;

import com.zalnenor.tjxs_ent.presenter.impl.BillOrderListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillPayDetActivity_MembersInjector implements MembersInjector<BillPayDetActivity> {
    private final Provider<BillOrderListPresenterImpl> mBillOrderListPresenterProvider;

    public BillPayDetActivity_MembersInjector(
            Provider<BillOrderListPresenterImpl> mBillOrderListPresenterProvider) {
        this.mBillOrderListPresenterProvider = mBillOrderListPresenterProvider;
    }

    public static MembersInjector<BillPayDetActivity> create(
            Provider<BillOrderListPresenterImpl> mBillOrderListPresenterProvider) {
        return new BillPayDetActivity_MembersInjector(mBillOrderListPresenterProvider);
    }

    @Override
    public void injectMembers(BillPayDetActivity instance) {
        // Whether get() returns a shared or a fresh presenter depends on how the provider is
        // scoped.
        injectMBillOrderListPresenter(instance, mBillOrderListPresenterProvider.get());
    }

    public static void injectMBillOrderListPresenter(BillPayDetActivity instance,
            BillOrderListPresenterImpl mBillOrderListPresenter) {
        instance.mBillOrderListPresenter = mBillOrderListPresenter;
    }
}
