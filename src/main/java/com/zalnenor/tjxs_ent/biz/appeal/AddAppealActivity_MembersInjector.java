/*
 * Fills the three injectable fields of an AddAppealActivity from Dagger providers. The
 * constructor, or create, keeps one provider per field. injectMembers asks each provider for a
 * value and passes it to a static setter, which writes the matching field on the activity. The
 * add-appeal presenter is set first, then the permission manager, then the upload presenter. Each
 * static setter can also be called alone to set a single field.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.AddAppealPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAppealActivity_MembersInjector implements MembersInjector<AddAppealActivity> {
  private final Provider<AddAppealPresenterImpl> mAddAppealPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider;

  public AddAppealActivity_MembersInjector(
      Provider<AddAppealPresenterImpl> mAddAppealPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider) {
    this.mAddAppealPresenterProvider = mAddAppealPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  public static MembersInjector<AddAppealActivity> create(
      Provider<AddAppealPresenterImpl> mAddAppealPresenterProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider) {
    return new AddAppealActivity_MembersInjector(
        mAddAppealPresenterProvider, mPermissionManagerProvider, mUpLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(AddAppealActivity instance) {
    // get() is called once per injection, so whether the activity receives a new object or a
    // shared one depends on how that provider is scoped.
    injectMAddAppealPresenter(instance, mAddAppealPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  public static void injectMAddAppealPresenter(
      AddAppealActivity instance, AddAppealPresenterImpl mAddAppealPresenter) {
    // Writes the field directly from this class, so the field in AddAppealActivity must not be
    // private.
    instance.mAddAppealPresenter = mAddAppealPresenter;
  }

  public static void injectMPermissionManager(
      AddAppealActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMUpLoadImgPresenter(
      AddAppealActivity instance, UpLoadFilesPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
