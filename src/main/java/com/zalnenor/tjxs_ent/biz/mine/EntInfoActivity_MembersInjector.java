/*
 * Supplies an EntInfoActivity with its permission manager and its two presenters through Dagger's
 * MembersInjector contract. The three providers are fixed at construction. injectMembers takes one
 * object from each provider and passes it to a static setter that assigns the matching field
 * directly. The activity's initInject calls attachView on the presenters, so these fields must
 * already be set by that point.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.EntInfoPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntInfoActivity_MembersInjector implements MembersInjector<EntInfoActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<EntInfoPresenterImpl> mEntInfoPresenterImplProvider;

  private final Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterImplProvider;

  public EntInfoActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<EntInfoPresenterImpl> mEntInfoPresenterImplProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterImplProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mEntInfoPresenterImplProvider = mEntInfoPresenterImplProvider;
    this.mUpLoadImgPresenterImplProvider = mUpLoadImgPresenterImplProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the interface type.
   */
  public static MembersInjector<EntInfoActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<EntInfoPresenterImpl> mEntInfoPresenterImplProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterImplProvider) {
    return new EntInfoActivity_MembersInjector(
        mPermissionManagerProvider,
        mEntInfoPresenterImplProvider,
        mUpLoadImgPresenterImplProvider);
  }

  @Override
  public void injectMembers(EntInfoActivity instance) {
    // The fields are set in this order: permission manager, then the profile presenter, then the
    // upload presenter. All three are set before this returns.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMEntInfoPresenterImpl(instance, mEntInfoPresenterImplProvider.get());
    injectMUpLoadImgPresenterImpl(instance, mUpLoadImgPresenterImplProvider.get());
  }

  public static void injectMPermissionManager(
      EntInfoActivity instance, PermissionManager mPermissionManager) {
    // Direct assignment from another class, so the field must not be private. The value is stored
    // as given, with no check.
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMEntInfoPresenterImpl(
      EntInfoActivity instance,
      EntInfoPresenterImpl mEntInfoPresenterImpl) {
    instance.mEntInfoPresenterImpl = mEntInfoPresenterImpl;
  }

  public static void injectMUpLoadImgPresenterImpl(
      EntInfoActivity instance,
      UpLoadFilesPresenterImpl mUpLoadImgPresenterImpl) {
    instance.mUpLoadImgPresenterImpl = mUpLoadImgPresenterImpl;
  }
}
