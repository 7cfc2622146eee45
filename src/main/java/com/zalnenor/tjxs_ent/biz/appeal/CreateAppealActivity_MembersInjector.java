/*
 * Fills the three injected fields of CreateAppealActivity, the permission manager and the two
 * presenters, from the providers given to its constructor or to create(). injectMembers takes one
 * value from each provider at the moment it is called and writes it straight into the matching
 * package-visible field, so the activity must be injected before it uses any of them.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.ComplainSubmitPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAppealActivity_MembersInjector implements MembersInjector<CreateAppealActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;
  private final Provider<ComplainSubmitPresenterImpl> mComplainSubmitPresenterProvider;
  private final Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider;

  public CreateAppealActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<ComplainSubmitPresenterImpl> mComplainSubmitPresenterProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mComplainSubmitPresenterProvider = mComplainSubmitPresenterProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  /**
   * Same as the constructor; it exists so callers can obtain the injector through the
   * MembersInjector type.
   */
  public static MembersInjector<CreateAppealActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<ComplainSubmitPresenterImpl> mComplainSubmitPresenterProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider) {
    return new CreateAppealActivity_MembersInjector(
        mPermissionManagerProvider,
        mComplainSubmitPresenterProvider,
        mUpLoadImgPresenterProvider);
  }

  @Override
  public void injectMembers(CreateAppealActivity instance) {
    // Each provider's get is called once per injection, so whether the activity shares an instance
    // depends on how the provider is bound.
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMComplainSubmitPresenter(instance, mComplainSubmitPresenterProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  public static void injectMPermissionManager(
      CreateAppealActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMComplainSubmitPresenter(
      CreateAppealActivity instance, ComplainSubmitPresenterImpl mComplainSubmitPresenter) {
    instance.mComplainSubmitPresenter = mComplainSubmitPresenter;
  }

  public static void injectMUpLoadImgPresenter(
      CreateAppealActivity instance, UpLoadFilesPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
