/*
 * Dagger members injector that sets LoginActivity's @Inject presenter field, with a plain field
 * write in injectMLoginPresenter, using a value taken from the provider supplied at construction.
 */
package com.zalnenor.tjxs_ent.biz.login;

import com.zalnenor.tjxs_ent.presenter.impl.LoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenterImpl> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  /**
   * Takes one value from the provider on each call; whether it is a new presenter depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMLoginPresenter(
      LoginActivity instance, LoginPresenterImpl mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
