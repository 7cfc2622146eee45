/*
 * Supplies an AppealDtlActivity with its presenter. The injector holds a provider of
 * AppealDtlPresenterImpl. On each injectMembers call it asks the provider for an instance and
 * writes it into the activity's mAppealDtlPresenter field through the static helper.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import com.zalnenor.tjxs_ent.presenter.impl.AppealDtlPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealDtlActivity_MembersInjector implements MembersInjector<AppealDtlActivity> {
  private final Provider<AppealDtlPresenterImpl> mAppealDtlPresenterProvider;

  public AppealDtlActivity_MembersInjector(
      Provider<AppealDtlPresenterImpl> mAppealDtlPresenterProvider) {
    this.mAppealDtlPresenterProvider = mAppealDtlPresenterProvider;
  }

  public static MembersInjector<AppealDtlActivity> create(
      Provider<AppealDtlPresenterImpl> mAppealDtlPresenterProvider) {
    return new AppealDtlActivity_MembersInjector(mAppealDtlPresenterProvider);
  }

  @Override
  public void injectMembers(AppealDtlActivity instance) {
    // Each call makes a fresh get(); whether the provider returns a new or a shared presenter
    // depends on its scope.
    injectMAppealDtlPresenter(instance, mAppealDtlPresenterProvider.get());
  }

  public static void injectMAppealDtlPresenter(AppealDtlActivity instance,
      AppealDtlPresenterImpl mAppealDtlPresenter) {
    instance.mAppealDtlPresenter = mAppealDtlPresenter;
  }
}
