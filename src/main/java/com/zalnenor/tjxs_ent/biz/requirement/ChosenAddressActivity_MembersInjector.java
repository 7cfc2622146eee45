/*
 * Sets the single @Inject presenter field of ChosenAddressActivity from a Dagger provider. create
 * wraps the provider, and injectMembers fetches one presenter per call and assigns it through the
 * static setter, which can write the package-private field because both classes share a package.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.HistoryAddressPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChosenAddressActivity_MembersInjector
    implements MembersInjector<ChosenAddressActivity> {
  private final Provider<HistoryAddressPresenterImpl> mHisPresenterProvider;

  public ChosenAddressActivity_MembersInjector(
      Provider<HistoryAddressPresenterImpl> mHisPresenterProvider) {
    this.mHisPresenterProvider = mHisPresenterProvider;
  }

  public static MembersInjector<ChosenAddressActivity> create(
      Provider<HistoryAddressPresenterImpl> mHisPresenterProvider) {
    return new ChosenAddressActivity_MembersInjector(mHisPresenterProvider);
  }

  @Override
  public void injectMembers(ChosenAddressActivity instance) {
    // The provider's scope decides whether this is a shared or a new presenter; the activity's
    // attachView call needs the field set first.
    injectMHisPresenter(instance, mHisPresenterProvider.get());
  }

  public static void injectMHisPresenter(
      ChosenAddressActivity instance, HistoryAddressPresenterImpl mHisPresenter) {
    instance.mHisPresenter = mHisPresenter;
  }
}
