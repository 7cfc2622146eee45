/*
 * Fills the three presenter fields of OrderPayTypeActivity from Providers. injectMembers takes one
 * instance from each provider on every call and stores it through the static inject methods. Those
 * methods write the fields directly, so the fields must stay non-private and the activity must
 * stay in this package.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.OrderContinuePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPublishPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.PayPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayTypeActivity_MembersInjector implements MembersInjector<OrderPayTypeActivity> {
  private final Provider<OrderContinuePresenterImpl> mOrderContinuePresenterProvider;
  private final Provider<OrderPublishPresenterImpl> mOrderPublishPresenterProvider;
  private final Provider<PayPresenterImpl> mPayPresenterProvider;

  public OrderPayTypeActivity_MembersInjector(
      Provider<OrderContinuePresenterImpl> mOrderContinuePresenterProvider,
      Provider<OrderPublishPresenterImpl> mOrderPublishPresenterProvider,
      Provider<PayPresenterImpl> mPayPresenterProvider) {
    this.mOrderContinuePresenterProvider = mOrderContinuePresenterProvider;
    this.mOrderPublishPresenterProvider = mOrderPublishPresenterProvider;
    this.mPayPresenterProvider = mPayPresenterProvider;
  }

  /**
   * Factory with the same effect as the constructor; the providers are kept, not called, until
   * injectMembers runs.
   */
  public static MembersInjector<OrderPayTypeActivity> create(
      Provider<OrderContinuePresenterImpl> mOrderContinuePresenterProvider,
      Provider<OrderPublishPresenterImpl> mOrderPublishPresenterProvider,
      Provider<PayPresenterImpl> mPayPresenterProvider) {
    return new OrderPayTypeActivity_MembersInjector(
        mOrderContinuePresenterProvider,
        mOrderPublishPresenterProvider,
        mPayPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPayTypeActivity instance) {
    // Each get may return a new or a shared instance, depending on how that provider is scoped.
    injectMOrderContinuePresenter(instance, mOrderContinuePresenterProvider.get());
    injectMOrderPublishPresenter(instance, mOrderPublishPresenterProvider.get());
    injectMPayPresenter(instance, mPayPresenterProvider.get());
  }

  /**
   * Static setters let a caller assign a single presenter without going through the providers.
   */
  public static void injectMOrderContinuePresenter(
      OrderPayTypeActivity instance, OrderContinuePresenterImpl mOrderContinuePresenter) {
    instance.mOrderContinuePresenter = mOrderContinuePresenter;
  }

  public static void injectMOrderPublishPresenter(
      OrderPayTypeActivity instance, OrderPublishPresenterImpl mOrderPublishPresenter) {
    instance.mOrderPublishPresenter = mOrderPublishPresenter;
  }

  public static void injectMPayPresenter(
      OrderPayTypeActivity instance, PayPresenterImpl mPayPresenter) {
    instance.mPayPresenter = mPayPresenter;
  }
}
