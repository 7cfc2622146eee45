/*
 * Fills the two @Inject presenter fields of AddressManagerActivity from Dagger providers. create
 * wraps the providers in a new injector. On each call, injectMembers takes one instance from each
 * provider and hands it to the static setters. These setters can write the package-private fields
 * directly because both classes share a package.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.AddressOprPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.HistoryAddressPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressManagerActivity_MembersInjector
    implements MembersInjector<AddressManagerActivity> {
  private final Provider<HistoryAddressPresenterImpl> mHisPresenterProvider;

  private final Provider<AddressOprPresenterImpl> mAddressOprPresenterImplProvider;

  public AddressManagerActivity_MembersInjector(
      Provider<HistoryAddressPresenterImpl> mHisPresenterProvider,
      Provider<AddressOprPresenterImpl> mAddressOprPresenterImplProvider) {
    this.mHisPresenterProvider = mHisPresenterProvider;
    this.mAddressOprPresenterImplProvider = mAddressOprPresenterImplProvider;
  }

  public static MembersInjector<AddressManagerActivity> create(
      Provider<HistoryAddressPresenterImpl> mHisPresenterProvider,
      Provider<AddressOprPresenterImpl> mAddressOprPresenterImplProvider) {
    return new AddressManagerActivity_MembersInjector(
        mHisPresenterProvider, mAddressOprPresenterImplProvider);
  }

  @Override
  public void injectMembers(AddressManagerActivity instance) {
    // Each call asks the providers again, so the provider's scope decides whether the activity
    // gets a shared or a new presenter; attachView in initInject needs both fields set first.
    injectMHisPresenter(instance, mHisPresenterProvider.get());
    injectMAddressOprPresenterImpl(instance, mAddressOprPresenterImplProvider.get());
  }

  public static void injectMHisPresenter(
      AddressManagerActivity instance, HistoryAddressPresenterImpl mHisPresenter) {
    instance.mHisPresenter = mHisPresenter;
  }

  public static void injectMAddressOprPresenterImpl(
      AddressManagerActivity instance, AddressOprPresenterImpl mAddressOprPresenterImpl) {
    instance.mAddressOprPresenterImpl = mAddressOprPresenterImpl;
  }
}
