/*
 * Sets the single presenter field of an ApplyCreditActivity. The constructor and create store one
 * Provider. injectMembers takes a presenter from it with get and assigns it through
 * injectMApplyCreditPresenter. The field is written by direct access, so it must stay non-private.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import com.zalnenor.tjxs_ent.presenter.impl.ApplyCreditPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyCreditActivity_MembersInjector
    implements MembersInjector<ApplyCreditActivity> {
  private final Provider<ApplyCreditPresenterImpl> mApplyCreditPresenterProvider;

  public ApplyCreditActivity_MembersInjector(
      Provider<ApplyCreditPresenterImpl> mApplyCreditPresenterProvider) {
    this.mApplyCreditPresenterProvider = mApplyCreditPresenterProvider;
  }

  public static MembersInjector<ApplyCreditActivity> create(
      Provider<ApplyCreditPresenterImpl> mApplyCreditPresenterProvider) {
    return new ApplyCreditActivity_MembersInjector(mApplyCreditPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyCreditActivity instance) {
    injectMApplyCreditPresenter(instance, mApplyCreditPresenterProvider.get());
  }

  /**
   * Can be called alone to set the field without a provider; it does no null check.
   */
  public static void injectMApplyCreditPresenter(
      ApplyCreditActivity instance, ApplyCreditPresenterImpl mApplyCreditPresenter) {
    instance.mApplyCreditPresenter = mApplyCreditPresenter;
  }
}
