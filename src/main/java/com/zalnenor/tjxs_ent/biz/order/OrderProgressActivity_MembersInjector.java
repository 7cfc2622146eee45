/*
 * Dagger MembersInjector that fills OrderProgressActivity's two @Inject fields from providers.
 * Each injectMembers call fetches a value from each Provider, assigning the presenter first and
 * then the permission manager. The static inject methods write the activity's package-private
 * fields directly, so this class must stay in the same package as the activity.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.OrderTracesPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderProgressActivity_MembersInjector implements MembersInjector<OrderProgressActivity> {
  private final Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider;

  private final Provider<PermissionManager> mPermissionManagerProvider;

  public OrderProgressActivity_MembersInjector(
      Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider, Provider<PermissionManager> mPermissionManagerProvider) {
    this.mOrderTracesPresenterProvider = mOrderTracesPresenterProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
  }

  public static MembersInjector<OrderProgressActivity> create(
      Provider<OrderTracesPresenterImpl> mOrderTracesPresenterProvider, Provider<PermissionManager> mPermissionManagerProvider) {
    return new OrderProgressActivity_MembersInjector(mOrderTracesPresenterProvider, mPermissionManagerProvider);
  }

  @Override
  public void injectMembers(OrderProgressActivity instance) {
    injectMOrderTracesPresenter(instance, mOrderTracesPresenterProvider.get());
    injectMPermissionManager(instance, mPermissionManagerProvider.get());
  }

  /**
   * Can also be called on its own to set just the presenter, for example when wiring the activity
   * by hand.
   */
  public static void injectMOrderTracesPresenter(OrderProgressActivity instance, OrderTracesPresenterImpl mOrderTracesPresenter) {
    instance.mOrderTracesPresenter = mOrderTracesPresenter;
  }

  public static void injectMPermissionManager(OrderProgressActivity instance, PermissionManager mPermissionManager) {
    instance.mPermissionManager = mPermissionManager;
  }
}
