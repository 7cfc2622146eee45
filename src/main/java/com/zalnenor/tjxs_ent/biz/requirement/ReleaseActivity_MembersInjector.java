/*
 * Fills four presenter fields of ReleaseActivity through Dagger. One Provider per field is stored
 * at construction. injectMembers asks each for a value and assigns it in a fixed order: order
 * history, order preview, service-type check, then company info. Each static inject method sets
 * one field on its own, so a caller can set a single presenter without the others.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.CheckServiceTypePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.EntInfoPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderHistoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPreviewPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseActivity_MembersInjector implements MembersInjector<ReleaseActivity> {
  /**
   * Each provider is called once per injectMembers, so a provider that returns new instances gives
   * the activity a fresh presenter each time.
   */
  private final Provider<OrderHistoryPresenterImpl> mOrderHistoryPresenterProvider;

  private final Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider;

  private final Provider<CheckServiceTypePresenterImpl> mCheckPresenterImplProvider;

  private final Provider<EntInfoPresenterImpl> mEntInfoPresenterProvider;

  public ReleaseActivity_MembersInjector(
      Provider<OrderHistoryPresenterImpl> mOrderHistoryPresenterProvider,
      Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider,
      Provider<CheckServiceTypePresenterImpl> mCheckPresenterImplProvider,
      Provider<EntInfoPresenterImpl> mEntInfoPresenterProvider) {
    this.mOrderHistoryPresenterProvider = mOrderHistoryPresenterProvider;
    this.mOrderPreviewPresenterProvider = mOrderPreviewPresenterProvider;
    this.mCheckPresenterImplProvider = mCheckPresenterImplProvider;
    this.mEntInfoPresenterProvider = mEntInfoPresenterProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order.
   */
  public static MembersInjector<ReleaseActivity> create(
      Provider<OrderHistoryPresenterImpl> mOrderHistoryPresenterProvider,
      Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider,
      Provider<CheckServiceTypePresenterImpl> mCheckPresenterImplProvider,
      Provider<EntInfoPresenterImpl> mEntInfoPresenterProvider) {
    return new ReleaseActivity_MembersInjector(mOrderHistoryPresenterProvider,
        mOrderPreviewPresenterProvider, mCheckPresenterImplProvider, mEntInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseActivity instance) {
    // Each assignment is a plain field write with no null check, so a provider that returns null
    // leaves that field null.
    injectMOrderHistoryPresenter(instance, mOrderHistoryPresenterProvider.get());
    injectMOrderPreviewPresenter(instance, mOrderPreviewPresenterProvider.get());
    injectMCheckPresenterImpl(instance, mCheckPresenterImplProvider.get());
    injectMEntInfoPresenter(instance, mEntInfoPresenterProvider.get());
  }

  public static void injectMOrderHistoryPresenter(ReleaseActivity instance,
      OrderHistoryPresenterImpl mOrderHistoryPresenter) {
    instance.mOrderHistoryPresenter = mOrderHistoryPresenter;
  }

  public static void injectMOrderPreviewPresenter(ReleaseActivity instance,
      OrderPreviewPresenterImpl mOrderPreviewPresenter) {
    instance.mOrderPreviewPresenter = mOrderPreviewPresenter;
  }

  public static void injectMCheckPresenterImpl(ReleaseActivity instance,
      CheckServiceTypePresenterImpl mCheckPresenterImpl) {
    instance.mCheckPresenterImpl = mCheckPresenterImpl;
  }

  public static void injectMEntInfoPresenter(ReleaseActivity instance,
      EntInfoPresenterImpl mEntInfoPresenter) {
    instance.mEntInfoPresenter = mEntInfoPresenter;
  }
}
