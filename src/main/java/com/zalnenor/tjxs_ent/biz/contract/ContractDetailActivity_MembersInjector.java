/*
 * Fills the presenter field of ContractDetailActivity that is marked @Inject, taking the value
 * from a Provider.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import com.zalnenor.tjxs_ent.presenter.impl.ContractDetPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractDetailActivity_MembersInjector
    implements MembersInjector<ContractDetailActivity> {
  /**
   * Source of the presenter, asked again on every injectMembers call.
   */
  private final Provider<ContractDetPresenterImpl> mContractDetPresenterProvider;

  public ContractDetailActivity_MembersInjector(
      Provider<ContractDetPresenterImpl> mContractDetPresenterProvider) {
    this.mContractDetPresenterProvider = mContractDetPresenterProvider;
  }

  public static MembersInjector<ContractDetailActivity> create(
      Provider<ContractDetPresenterImpl> mContractDetPresenterProvider) {
    return new ContractDetailActivity_MembersInjector(mContractDetPresenterProvider);
  }

  @Override
  public void injectMembers(ContractDetailActivity instance) {
    // A new get() on each injection means that whether activities share a presenter depends on the
    // provider's scope.
    injectMContractDetPresenter(instance, mContractDetPresenterProvider.get());
  }

  public static void injectMContractDetPresenter(ContractDetailActivity instance,
      ContractDetPresenterImpl mContractDetPresenter) {
    // Writes the field directly, so the activity's field must not be private.
    instance.mContractDetPresenter = mContractDetPresenter;
  }
}
