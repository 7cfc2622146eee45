/*
 * Fills MineActivity's four injected fields from providers. injectMembers takes one instance from
 * each provider, in the order permission manager then the three presenters. It hands each instance
 * to a static setter, which writes the package-private field directly. This has to finish before
 * MineActivity calls attachView on its presenters.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.ArticleUnreadPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpdateUserInfoPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineActivity_MembersInjector implements MembersInjector<MineActivity> {
  private final Provider<PermissionManager> mPermissionManagerProvider;

  private final Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider;

  private final Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterImplProvider;

  private final Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public MineActivity_MembersInjector(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterImplProvider,
      Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider) {
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mUpdateUserInfoPresenterImplProvider = mUpdateUserInfoPresenterImplProvider;
    this.mUpLoadImgPresenterImplProvider = mUpLoadImgPresenterImplProvider;
    this.mArticleUnreadPresenterProvider = mArticleUnreadPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as a MembersInjector of MineActivity.
   */
  public static MembersInjector<MineActivity> create(
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<UpdateUserInfoPresenterImpl> mUpdateUserInfoPresenterImplProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterImplProvider,
      Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider) {
    return new MineActivity_MembersInjector(
        mPermissionManagerProvider,
        mUpdateUserInfoPresenterImplProvider,
        mUpLoadImgPresenterImplProvider,
        mArticleUnreadPresenterProvider);
  }

  @Override
  public void injectMembers(MineActivity instance) {
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
    injectMUpdateUserInfoPresenterImpl(instance, mUpdateUserInfoPresenterImplProvider.get());
    injectMUpLoadImgPresenterImpl(instance, mUpLoadImgPresenterImplProvider.get());
    injectMArticleUnreadPresenter(instance, mArticleUnreadPresenterProvider.get());
  }

  /**
   * Each static setter only assigns its field, so a single member can be set from an instance the
   * caller already holds.
   */
  public static void injectMPermissionManager(
      MineActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }

  public static void injectMUpdateUserInfoPresenterImpl(
      MineActivity instance, UpdateUserInfoPresenterImpl mUpdateUserInfoPresenterImpl) {
    instance.mUpdateUserInfoPresenterImpl = mUpdateUserInfoPresenterImpl;
  }

  public static void injectMUpLoadImgPresenterImpl(
      MineActivity instance, UpLoadFilesPresenterImpl mUpLoadImgPresenterImpl) {
    instance.mUpLoadImgPresenterImpl = mUpLoadImgPresenterImpl;
  }

  public static void injectMArticleUnreadPresenter(
      MineActivity instance, ArticleUnreadPresenterImpl mArticleUnreadPresenter) {
    instance.mArticleUnreadPresenter = mArticleUnreadPresenter;
  }
}
