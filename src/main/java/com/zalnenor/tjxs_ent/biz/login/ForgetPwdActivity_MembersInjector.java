/*
 * Dagger members injector that fills ForgetPwdActivity's two @Inject presenter fields from the
 * providers passed to its constructor. injectMembers asks each provider once per call and hands
 * the values to the static setters, which write the fields directly. Because of that direct write,
 * those fields cannot be private.
 */
package com.zalnenor.tjxs_ent.biz.login;

import com.zalnenor.tjxs_ent.presenter.impl.ForgetPwdPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.VCodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenterImpl> mForgetPwdPresenterImplProvider;

  private final Provider<VCodePresenterImpl> mVCodePresenterImplProvider;

  public ForgetPwdActivity_MembersInjector(
      Provider<ForgetPwdPresenterImpl> mForgetPwdPresenterImplProvider,
      Provider<VCodePresenterImpl> mVCodePresenterImplProvider) {
    this.mForgetPwdPresenterImplProvider = mForgetPwdPresenterImplProvider;
    this.mVCodePresenterImplProvider = mVCodePresenterImplProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenterImpl> mForgetPwdPresenterImplProvider,
      Provider<VCodePresenterImpl> mVCodePresenterImplProvider) {
    return new ForgetPwdActivity_MembersInjector(
        mForgetPwdPresenterImplProvider, mVCodePresenterImplProvider);
  }

  /**
   * Sets the reset presenter first, then the code presenter. Whether each get() returns a new or a
   * shared instance depends on the provider's scope.
   */
  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    injectMForgetPwdPresenterImpl(instance, mForgetPwdPresenterImplProvider.get());
    injectMVCodePresenterImpl(instance, mVCodePresenterImplProvider.get());
  }

  public static void injectMForgetPwdPresenterImpl(
      ForgetPwdActivity instance, ForgetPwdPresenterImpl mForgetPwdPresenterImpl) {
    instance.mForgetPwdPresenterImpl = mForgetPwdPresenterImpl;
  }

  public static void injectMVCodePresenterImpl(
      ForgetPwdActivity instance, VCodePresenterImpl mVCodePresenterImpl) {
    instance.mVCodePresenterImpl = mVCodePresenterImpl;
  }
}
