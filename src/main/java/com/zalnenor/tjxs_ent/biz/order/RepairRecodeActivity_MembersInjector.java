/*
 * Dagger member injector that fills the presenter field of RepairRecodeActivity. Each
 * injectMembers call takes one instance from the Provider and hands it to the static helper, which
 * writes the field directly. That field must therefore stay non-private.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairRecodeActivity_MembersInjector implements MembersInjector<RepairRecodeActivity> {
    private final Provider<RepairRecodePresenterImpl> mRepairRecodePresenterProvider;

    public RepairRecodeActivity_MembersInjector(Provider<RepairRecodePresenterImpl> mRepairRecodePresenterProvider) {
        this.mRepairRecodePresenterProvider = mRepairRecodePresenterProvider;
    }

    public static MembersInjector<RepairRecodeActivity> create(Provider<RepairRecodePresenterImpl> mRepairRecodePresenterProvider) {
        return new RepairRecodeActivity_MembersInjector(mRepairRecodePresenterProvider);
    }

    @Override
    public void injectMembers(RepairRecodeActivity instance) {
        injectMRepairRecodePresenter(instance, mRepairRecodePresenterProvider.get());
    }

    public static void injectMRepairRecodePresenter(RepairRecodeActivity instance, RepairRecodePresenterImpl mRepairRecodePresenter) {
        instance.mRepairRecodePresenter = mRepairRecodePresenter;
    }
}
