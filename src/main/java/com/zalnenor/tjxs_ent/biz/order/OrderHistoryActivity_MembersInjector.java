/*
 * Sets the presenter field of OrderHistoryActivity for Dagger. It keeps a Provider, and each
 * injectMembers call takes one value from it and assigns it to the activity's package-private
 * mOrderHistoryPresenter field, so this class must share the activity's package.
 * injectMOrderHistoryPresenter makes that assignment for a value given directly.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.OrderHistoryPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivity_MembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<OrderHistoryPresenterImpl> mOrderHistoryPresenterProvider;

  public OrderHistoryActivity_MembersInjector(Provider<OrderHistoryPresenterImpl> mOrderHistoryPresenterProvider) {
    this.mOrderHistoryPresenterProvider = mOrderHistoryPresenterProvider;
  }

  public static MembersInjector<OrderHistoryActivity> create(Provider<OrderHistoryPresenterImpl> mOrderHistoryPresenterProvider) {
    return new OrderHistoryActivity_MembersInjector(mOrderHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    injectMOrderHistoryPresenter(instance, mOrderHistoryPresenterProvider.get());
  }

  public static void injectMOrderHistoryPresenter(OrderHistoryActivity instance,
      OrderHistoryPresenterImpl mOrderHistoryPresenter) {
    instance.mOrderHistoryPresenter = mOrderHistoryPresenter;
  }
}
