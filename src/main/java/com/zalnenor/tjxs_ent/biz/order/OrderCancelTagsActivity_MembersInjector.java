/*
 * Sets the two @Inject fields of OrderCancelTagsActivity from Dagger providers. create wraps the
 * providers. Each injectMembers call takes one value from each provider and assigns the operation
 * util first, then the presenter. The static per-field setters write the package-visible fields
 * directly.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs_ent.utils.OrderOperUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelTagsActivity_MembersInjector implements MembersInjector<OrderCancelTagsActivity> {
  private final Provider<OrderOperUtil> mOperUtilProvider;

  private final Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider;

  public OrderCancelTagsActivity_MembersInjector(Provider<OrderOperUtil> mOperUtilProvider,
      Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider) {
    this.mOperUtilProvider = mOperUtilProvider;
    this.mOrderOperPresenterProvider = mOrderOperPresenterProvider;
  }

  public static MembersInjector<OrderCancelTagsActivity> create(
      Provider<OrderOperUtil> mOperUtilProvider,
      Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider) {
    return new OrderCancelTagsActivity_MembersInjector(mOperUtilProvider, mOrderOperPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelTagsActivity instance) {
    // The util is assigned before the presenter; initInject then calls attachView on the injected
    // presenter.
    injectMOperUtil(instance, mOperUtilProvider.get());
    injectMOrderOperPresenter(instance, mOrderOperPresenterProvider.get());
  }

  /**
   * Writes straight into the field, so the field must stay non-private and the class must stay in
   * this package.
   */
  public static void injectMOperUtil(OrderCancelTagsActivity instance, OrderOperUtil mOperUtil) {
    instance.mOperUtil = mOperUtil;
  }

  public static void injectMOrderOperPresenter(OrderCancelTagsActivity instance,
      OrderOperPresenterImpl mOrderOperPresenter) {
    instance.mOrderOperPresenter = mOrderOperPresenter;
  }
}
