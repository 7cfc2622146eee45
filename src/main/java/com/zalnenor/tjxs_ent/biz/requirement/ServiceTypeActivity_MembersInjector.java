/*
 * Fills ServiceTypeActivity's presenter field: each injectMembers call asks the provider for an
 * instance and passes it to the static helper, which assigns it straight to the activity's
 * package-visible field and can also be used on its own.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceTypeActivity_MembersInjector implements MembersInjector<ServiceTypeActivity> {
  /**
   * Kept for the injector's lifetime and asked for a presenter on every injection.
   */
  private final Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider;

  public ServiceTypeActivity_MembersInjector(Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    this.mCategoryPresenterImplProvider = mCategoryPresenterImplProvider;
  }

  public static MembersInjector<ServiceTypeActivity> create(Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    return new ServiceTypeActivity_MembersInjector(mCategoryPresenterImplProvider);
  }

  @Override
  public void injectMembers(ServiceTypeActivity instance) {
    injectMCategoryPresenterImpl(instance, mCategoryPresenterImplProvider.get());
  }

  public static void injectMCategoryPresenterImpl(ServiceTypeActivity instance,
      CategoryPresenterImpl mCategoryPresenterImpl) {
    instance.mCategoryPresenterImpl = mCategoryPresenterImpl;
  }
}
