/*
 * Dagger members injector that fills the activity's presenter field from a provider. injectMembers
 * fetches an instance on each call and assigns it through the static helper.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.AddressOprPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {
  private final Provider<AddressOprPresenterImpl> mAddressOprPresenterImplProvider;

  public AddressEditActivity_MembersInjector(
      Provider<AddressOprPresenterImpl> mAddressOprPresenterImplProvider) {
    this.mAddressOprPresenterImplProvider = mAddressOprPresenterImplProvider;
  }

  public static MembersInjector<AddressEditActivity> create(
      Provider<AddressOprPresenterImpl> mAddressOprPresenterImplProvider) {
    return new AddressEditActivity_MembersInjector(mAddressOprPresenterImplProvider);
  }

  @Override
  public void injectMembers(AddressEditActivity instance) {
    // Calls get() once per injection. Whether it returns a fresh or shared presenter depends on
    // the provider's scope.
    injectMAddressOprPresenterImpl(instance, mAddressOprPresenterImplProvider.get());
  }

  public static void injectMAddressOprPresenterImpl(AddressEditActivity instance,
      AddressOprPresenterImpl mAddressOprPresenterImpl) {
    // Writes the field directly, which is why the activity's field must not be private.
    instance.mAddressOprPresenterImpl = mAddressOprPresenterImpl;
  }
}
