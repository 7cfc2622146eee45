/*
 * Dagger members injector that gives OrderChooseActivity its presenter. injectMembers gets a
 * presenter from the stored Provider and passes it to the static setter, which assigns the field.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import com.zalnenor.tjxs_ent.presenter.impl.OrderChoosePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderChooseActivity_MembersInjector implements MembersInjector<OrderChooseActivity> {
  private final Provider<OrderChoosePresenterImpl> mOrderChoosePresenterProvider;

  public OrderChooseActivity_MembersInjector(
      Provider<OrderChoosePresenterImpl> mOrderChoosePresenterProvider) {
    this.mOrderChoosePresenterProvider = mOrderChoosePresenterProvider;
  }

  public static MembersInjector<OrderChooseActivity> create(
      Provider<OrderChoosePresenterImpl> mOrderChoosePresenterProvider) {
    return new OrderChooseActivity_MembersInjector(mOrderChoosePresenterProvider);
  }

  @Override
  public void injectMembers(OrderChooseActivity instance) {
    // A new get happens on each injection, and the provider's scope decides whether activities
    // share one instance.
    injectMOrderChoosePresenter(instance, mOrderChoosePresenterProvider.get());
  }

  public static void injectMOrderChoosePresenter(OrderChooseActivity instance,
      OrderChoosePresenterImpl mOrderChoosePresenter) {
    // The field is assigned directly, so it must stay reachable from this package.
    instance.mOrderChoosePresenter = mOrderChoosePresenter;
  }
}
