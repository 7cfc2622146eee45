/*
 * Supplies UpdatePwdActivity with its presenter. injectMembers fetches one instance from the held
 * provider and writes it straight into the activity's package-visible field. create and the
 * constructor only store the provider, so nothing is fetched until injectMembers runs, and each
 * call asks the provider again.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import com.zalnenor.tjxs_ent.presenter.impl.UpdatePwdPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePwdActivity_MembersInjector implements MembersInjector<UpdatePwdActivity> {
  private final Provider<UpdatePwdPresenterImpl> mUpdatePwdPresenterImplProvider;

  public UpdatePwdActivity_MembersInjector(
      Provider<UpdatePwdPresenterImpl> mUpdatePwdPresenterImplProvider) {
    this.mUpdatePwdPresenterImplProvider = mUpdatePwdPresenterImplProvider;
  }

  public static MembersInjector<UpdatePwdActivity> create(
      Provider<UpdatePwdPresenterImpl> mUpdatePwdPresenterImplProvider) {
    return new UpdatePwdActivity_MembersInjector(mUpdatePwdPresenterImplProvider);
  }

  @Override
  public void injectMembers(UpdatePwdActivity instance) {
    injectMUpdatePwdPresenterImpl(instance, mUpdatePwdPresenterImplProvider.get());
  }

  public static void injectMUpdatePwdPresenterImpl(
      UpdatePwdActivity instance, UpdatePwdPresenterImpl mUpdatePwdPresenterImpl) {
    instance.mUpdatePwdPresenterImpl = mUpdatePwdPresenterImpl;
  }
}
