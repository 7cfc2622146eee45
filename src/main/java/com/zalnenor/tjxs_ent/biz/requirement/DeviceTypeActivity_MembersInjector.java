/*
 * Fills DeviceTypeActivity's presenter field from a provider: create wraps the provider, and each
 * injectMembers call takes one presenter from it and assigns it through the static helper.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTypeActivity_MembersInjector implements MembersInjector<DeviceTypeActivity> {
  private final Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider;

  public DeviceTypeActivity_MembersInjector(
      Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    this.mCategoryPresenterImplProvider = mCategoryPresenterImplProvider;
  }

  public static MembersInjector<DeviceTypeActivity> create(
      Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    return new DeviceTypeActivity_MembersInjector(mCategoryPresenterImplProvider);
  }

  @Override
  public void injectMembers(DeviceTypeActivity instance) {
    // get() is called on every injectMembers call; whether it returns the same presenter each time
    // depends on how the provider is bound.
    injectMCategoryPresenterImpl(instance, mCategoryPresenterImplProvider.get());
  }

  public static void injectMCategoryPresenterImpl(DeviceTypeActivity instance,
      CategoryPresenterImpl mCategoryPresenterImpl) {
    // A direct field write, which works because mCategoryPresenterImpl is package-visible rather
    // than private.
    instance.mCategoryPresenterImpl = mCategoryPresenterImpl;
  }
}
