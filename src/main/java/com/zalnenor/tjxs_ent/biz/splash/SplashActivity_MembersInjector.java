/*
 * Fills SplashActivity's two @Inject fields, the permission manager and the static-config
 * presenter, from the providers passed to create. injectMembers asks each provider for a value at
 * injection time, permission manager first. The two static inject methods each set one field and
 * can be used on their own. SplashActivity.initInject attaches the presenter right after
 * getActivityComponent().inject(this), so the field must be set by then.
 */
package com.zalnenor.tjxs_ent.biz.splash;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.StaticConfigPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mStaticConfigPresenterProvider = mStaticConfigPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<StaticConfigPresenterImpl> mStaticConfigPresenterProvider) {
    return new SplashActivity_MembersInjector(
        mPermissionManagerProvider, mStaticConfigPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Whether each get() returns a new or a shared instance depends on how the provider is scoped.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMStaticConfigPresenter(instance, mStaticConfigPresenterProvider.get());
  }

  public static void injectMPermissionManager(
      SplashActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMStaticConfigPresenter(
      SplashActivity instance, StaticConfigPresenterImpl mStaticConfigPresenter) {
    instance.mStaticConfigPresenter = mStaticConfigPresenter;
  }
}
