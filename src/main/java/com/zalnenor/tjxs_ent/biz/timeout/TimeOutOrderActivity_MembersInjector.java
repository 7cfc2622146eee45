/*
 * Fills the injected fields of the timeout orders screen from four providers. injectMembers takes
 * one instance from each provider and assigns it, while each static inject method sets a single
 * field. These methods can reach the fields because the fields are package-private in the same
 * package. Injection must run before the activity attaches its presenters, which are null until
 * then.
 */
package com.zalnenor.tjxs_ent.biz.timeout;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderTracesPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.TimeOutConfigPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeOutOrderActivity_MembersInjector implements MembersInjector<TimeOutOrderActivity> {
  /**
   * Each provider is kept and queried on every injectMembers call, so a provider that is not
   * scoped can hand out a new object each time.
   */
  private final Provider<PermissionManager> managerProvider;

  private final Provider<TimeOutConfigPresenterImpl> mTimeOutConfigPresenterProvider;

  private final Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider;

  private final Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider;

  public TimeOutOrderActivity_MembersInjector(Provider<PermissionManager> managerProvider, Provider<TimeOutConfigPresenterImpl> mTimeOutConfigPresenterProvider, Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider, Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider) {  
    this.managerProvider = managerProvider;
    this.mTimeOutConfigPresenterProvider = mTimeOutConfigPresenterProvider;
    this.mOrderOrdersPresenterProvider = mOrderOrdersPresenterProvider;
    this.mOrderTracesPresenterProvider = mOrderTracesPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<TimeOutOrderActivity> create(Provider<PermissionManager> managerProvider, Provider<TimeOutConfigPresenterImpl> mTimeOutConfigPresenterProvider, Provider<OrderOrdersPresenterImpl> mOrderOrdersPresenterProvider, Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider) {  
      return new TimeOutOrderActivity_MembersInjector(managerProvider, mTimeOutConfigPresenterProvider, mOrderOrdersPresenterProvider, mOrderTracesPresenterProvider);
  }

  @Override
  public void injectMembers(TimeOutOrderActivity instance) {  
    // Each get() runs before its assignment, so a provider that throws leaves earlier fields set
    // and later ones null.
    injectManager(instance, managerProvider.get());
    injectMTimeOutConfigPresenter(instance, mTimeOutConfigPresenterProvider.get());
    injectMOrderOrdersPresenter(instance, mOrderOrdersPresenterProvider.get());
    injectMOrderTracesPresenter(instance, mOrderTracesPresenterProvider.get());
  }

  /**
   * Writes one field directly, without touching the others.
   */
  public static void injectManager(TimeOutOrderActivity instance, PermissionManager manager) {
    instance.manager = manager;
  }

  public static void injectMTimeOutConfigPresenter(TimeOutOrderActivity instance, TimeOutConfigPresenterImpl mTimeOutConfigPresenter) {
    instance.mTimeOutConfigPresenter = mTimeOutConfigPresenter;
  }

  public static void injectMOrderOrdersPresenter(TimeOutOrderActivity instance, OrderOrdersPresenterImpl mOrderOrdersPresenter) {
    instance.mOrderOrdersPresenter = mOrderOrdersPresenter;
  }

  public static void injectMOrderTracesPresenter(TimeOutOrderActivity instance, OrderTracesPresenterImpl mOrderTracesPresenter) {
    instance.mOrderTracesPresenter = mOrderTracesPresenter;
  }
}
