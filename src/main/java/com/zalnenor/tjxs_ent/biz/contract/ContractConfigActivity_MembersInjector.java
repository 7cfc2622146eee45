/*
 * Fills the injected presenter field of ContractConfigActivity. injectMembers takes a value from
 * the provider and assigns it through the static helper. The helper writes the field directly, so
 * the field must not be private and the class must stay in the same package.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import com.zalnenor.tjxs_ent.presenter.impl.ContractConfigPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractConfigActivity_MembersInjector implements MembersInjector<ContractConfigActivity> {
    private final Provider<ContractConfigPresenterImpl> mContractConfigPresenterProvider;

    public ContractConfigActivity_MembersInjector(Provider<ContractConfigPresenterImpl> mContractConfigPresenterProvider) {
        this.mContractConfigPresenterProvider = mContractConfigPresenterProvider;
    }

    public static MembersInjector<ContractConfigActivity> create(Provider<ContractConfigPresenterImpl> mContractConfigPresenterProvider) {
        return new ContractConfigActivity_MembersInjector(mContractConfigPresenterProvider);
    }

    @Override
    public void injectMembers(ContractConfigActivity instance) {
        // Whether each call gets a new presenter or a shared one depends on the provider's scope.
        injectMContractConfigPresenter(instance, this.mContractConfigPresenterProvider.get());
    }

    public static void injectMContractConfigPresenter(ContractConfigActivity instance, ContractConfigPresenterImpl mContractConfigPresenter) {
        instance.mContractConfigPresenter = mContractConfigPresenter;
    }
}
