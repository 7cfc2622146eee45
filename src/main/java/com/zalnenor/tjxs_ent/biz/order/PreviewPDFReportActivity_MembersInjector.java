/*
 * Supplies PreviewPDFReportActivity's mDownLoadFilePresenter field from a Provider, assigning it
 * directly. The field therefore has to be non-private, and it must be filled before initInject
 * calls attachView on it.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.DownLoadFilePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPDFReportActivity_MembersInjector implements MembersInjector<PreviewPDFReportActivity> {
  private final Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider;

  public PreviewPDFReportActivity_MembersInjector(Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    this.mDownLoadFilePresenterProvider = mDownLoadFilePresenterProvider;
  }

  public static MembersInjector<PreviewPDFReportActivity> create(Provider<DownLoadFilePresenterImpl> mDownLoadFilePresenterProvider) {
    return new PreviewPDFReportActivity_MembersInjector(mDownLoadFilePresenterProvider);
  }

  /**
   * Takes one value from the provider for each activity it injects and writes it through the
   * static setter.
   */
  @Override
  public void injectMembers(PreviewPDFReportActivity instance) {
    injectMDownLoadFilePresenter(instance, mDownLoadFilePresenterProvider.get());
  }

  public static void injectMDownLoadFilePresenter(PreviewPDFReportActivity instance,
      DownLoadFilePresenterImpl mDownLoadFilePresenter) {
    instance.mDownLoadFilePresenter = mDownLoadFilePresenter;
  }
}
