/*
 * Dagger members injector that fills the two presenter fields of a MultiAppealListActivity. The
 * constructor or create stores one Provider per field. injectMembers asks each Provider for an
 * instance when it is called and passes it to a static setter that assigns the field directly, so
 * those fields cannot be private. The static setters also let a caller inject an instance it
 * already has, without going through a Provider.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import com.zalnenor.tjxs_ent.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOperPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiAppealListActivity_MembersInjector implements MembersInjector<MultiAppealListActivity> {
  private final Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider;

  private final Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider;

  public MultiAppealListActivity_MembersInjector(
      Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider,
      Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider) {
    this.mOrderOperPresenterProvider = mOrderOperPresenterProvider;
    this.mOrderComplainsPresenterProvider = mOrderComplainsPresenterProvider;
  }

  public static MembersInjector<MultiAppealListActivity> create(
      Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider,
      Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider) {
    return new MultiAppealListActivity_MembersInjector(
        mOrderOperPresenterProvider, mOrderComplainsPresenterProvider);
  }

  @Override
  public void injectMembers(MultiAppealListActivity instance) {
    // Each field gets whatever its Provider's get returns at this moment, so the two presenters
    // are resolved independently and in this order.
    injectMOrderOperPresenter(instance, mOrderOperPresenterProvider.get());
    injectMOrderComplainsPresenter(instance, mOrderComplainsPresenterProvider.get());
  }

  public static void injectMOrderOperPresenter(MultiAppealListActivity instance,
      OrderOperPresenterImpl mOrderOperPresenter) {
    instance.mOrderOperPresenter = mOrderOperPresenter;
  }

  public static void injectMOrderComplainsPresenter(MultiAppealListActivity instance,
      OrderComplainsPresenterImpl mOrderComplainsPresenter) {
    instance.mOrderComplainsPresenter = mOrderComplainsPresenter;
  }
}
