/*
 * Fills OrderPreviewActivity's two @Inject presenter fields from providers. injectMembers takes
 * one instance from each provider and assigns it directly to the activity's package-visible fields
 * through the static helpers. These fields are the ones initInject relies on when it attaches both
 * presenters.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.ReleaseRqPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.UpLoadFilesPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPreviewActivity_MembersInjector implements MembersInjector<OrderPreviewActivity> {
  private final Provider<ReleaseRqPresenterImpl> mReleaseRqPresenterImplProvider;

  private final Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider;

  public OrderPreviewActivity_MembersInjector(
      Provider<ReleaseRqPresenterImpl> mReleaseRqPresenterImplProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider) {
    this.mReleaseRqPresenterImplProvider = mReleaseRqPresenterImplProvider;
    this.mUpLoadImgPresenterProvider = mUpLoadImgPresenterProvider;
  }

  public static MembersInjector<OrderPreviewActivity> create(
      Provider<ReleaseRqPresenterImpl> mReleaseRqPresenterImplProvider,
      Provider<UpLoadFilesPresenterImpl> mUpLoadImgPresenterProvider) {
    return new OrderPreviewActivity_MembersInjector(
        mReleaseRqPresenterImplProvider, mUpLoadImgPresenterProvider);
  }

  /**
   * Runs inside getActivityComponent().inject(this), so both fields are set before initInject
   * calls attachView on them.
   */
  @Override
  public void injectMembers(OrderPreviewActivity instance) {
    injectMReleaseRqPresenterImpl(instance, mReleaseRqPresenterImplProvider.get());
    injectMUpLoadImgPresenter(instance, mUpLoadImgPresenterProvider.get());
  }

  public static void injectMReleaseRqPresenterImpl(
      OrderPreviewActivity instance, ReleaseRqPresenterImpl mReleaseRqPresenterImpl) {
    instance.mReleaseRqPresenterImpl = mReleaseRqPresenterImpl;
  }

  public static void injectMUpLoadImgPresenter(
      OrderPreviewActivity instance, UpLoadFilesPresenterImpl mUpLoadImgPresenter) {
    instance.mUpLoadImgPresenter = mUpLoadImgPresenter;
  }
}
