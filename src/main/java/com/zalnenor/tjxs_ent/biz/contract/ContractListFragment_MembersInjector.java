/*
 * Fills the presenter field of ContractListFragment that is marked @Inject, taking the value from
 * a Provider.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import com.zalnenor.tjxs_ent.presenter.impl.ContractListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractListFragment_MembersInjector
    implements MembersInjector<ContractListFragment> {
  /**
   * Source of the presenter, asked again on every injectMembers call.
   */
  private final Provider<ContractListPresenterImpl> mContractListPresenterProvider;

  public ContractListFragment_MembersInjector(
      Provider<ContractListPresenterImpl> mContractListPresenterProvider) {
    this.mContractListPresenterProvider = mContractListPresenterProvider;
  }

  public static MembersInjector<ContractListFragment> create(
      Provider<ContractListPresenterImpl> mContractListPresenterProvider) {
    return new ContractListFragment_MembersInjector(mContractListPresenterProvider);
  }

  @Override
  public void injectMembers(ContractListFragment instance) {
    // Each call takes a new get(), so whether fragments share a presenter depends on the
    // provider's scope.
    injectMContractListPresenter(instance, mContractListPresenterProvider.get());
  }

  public static void injectMContractListPresenter(ContractListFragment instance,
      ContractListPresenterImpl mContractListPresenter) {
    // Writes the field directly, so it must stay non-private in the fragment.
    instance.mContractListPresenter = mContractListPresenter;
  }
}
