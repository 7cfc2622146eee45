/*
 * Fills ProDialogFragment's two injected fields, the permission manager and the update presenter,
 * from the providers it holds. injectMembers asks each provider for a value at call time and
 * writes it straight into the fragment's package-visible fields, which is why those fields are not
 * private. The static helpers let each field be set on its own.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.UpdateAppPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProDialogFragment_MembersInjector implements MembersInjector<ProDialogFragment> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UpdateAppPresenterImpl> mUpdateAppImplProvider;

  /**
   * The static create factory and this constructor produce the same injector.
   */
  public ProDialogFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UpdateAppPresenterImpl> mUpdateAppImplProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.mUpdateAppImplProvider = mUpdateAppImplProvider;
  }

  public static MembersInjector<ProDialogFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UpdateAppPresenterImpl> mUpdateAppImplProvider) {
    return new ProDialogFragment_MembersInjector(
        permissionManagerProvider, mUpdateAppImplProvider);
  }

  @Override
  public void injectMembers(ProDialogFragment instance) {
    // Each call asks the providers again, so whether a fragment gets a shared or a fresh presenter
    // depends on how those providers are scoped.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectMUpdateAppImpl(instance, mUpdateAppImplProvider.get());
  }

  public static void injectPermissionManager(
      ProDialogFragment instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectMUpdateAppImpl(
      ProDialogFragment instance, UpdateAppPresenterImpl mUpdateAppImpl) {
    instance.mUpdateAppImpl = mUpdateAppImpl;
  }
}
