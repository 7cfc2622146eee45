/*
 * Fills the injected fields of an OrderListActivity from six providers, one per field.
 * injectMembers calls get on each provider once and writes the result straight into the activity's
 * package-visible fields. The static inject methods set one field each, and create is a factory
 * over the constructor.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.entlib.permission.PermissionManager;
import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderDetPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderFilterPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderStatusPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The activity's initInject calls attachView on its presenters right after injection, so
 * injectMembers must have set them by then.
 */
public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
    /**
     * get is called on each provider once per injectMembers; whether it hands back a fresh or a
     * shared instance depends on the provider.
     */
    private final Provider<PermissionManager> managerProvider;

    private final Provider<OrderOrdersPresenterImpl> mOrdersPresenterProvider;

    private final Provider<OrderStatusPresenterImpl> mOrderStatusPresenterProvider;

    private final Provider<OrderFilterPresenterImpl> mOrderFilterPresenterImplProvider;

    private final Provider<OrderDetPresenterImpl> mOrderDetPresenterImplProvider;

    private final Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider;

    /**
     * Stores the providers as given, without checks; a null provider only fails later, when
     * injectMembers calls get.
     */
    public OrderListActivity_MembersInjector(Provider<PermissionManager> managerProvider, Provider<OrderOrdersPresenterImpl> mOrdersPresenterProvider, Provider<OrderStatusPresenterImpl> mOrderStatusPresenterProvider, Provider<OrderFilterPresenterImpl> mOrderFilterPresenterImplProvider, Provider<OrderDetPresenterImpl> mOrderDetPresenterImplProvider, Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    this.managerProvider = managerProvider;
    this.mOrdersPresenterProvider = mOrdersPresenterProvider;
    this.mOrderStatusPresenterProvider = mOrderStatusPresenterProvider;
    this.mOrderFilterPresenterImplProvider = mOrderFilterPresenterImplProvider;
    this.mOrderDetPresenterImplProvider = mOrderDetPresenterImplProvider;
    this.mCategoryPresenterImplProvider = mCategoryPresenterImplProvider;
  }

  public static MembersInjector<OrderListActivity> create(Provider<PermissionManager> managerProvider, Provider<OrderOrdersPresenterImpl> mOrdersPresenterProvider, Provider<OrderStatusPresenterImpl> mOrderStatusPresenterProvider, Provider<OrderFilterPresenterImpl> mOrderFilterPresenterImplProvider, Provider<OrderDetPresenterImpl> mOrderDetPresenterImplProvider, Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider){
      return new OrderListActivity_MembersInjector(managerProvider, mOrdersPresenterProvider, mOrderStatusPresenterProvider, mOrderFilterPresenterImplProvider, mOrderDetPresenterImplProvider, mCategoryPresenterImplProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    injectManager(instance, managerProvider.get());
    injectMOrdersPresenter(instance, mOrdersPresenterProvider.get());
    injectMOrderStatusPresenter(instance, mOrderStatusPresenterProvider.get());
    injectMOrderFilterPresenterImpl(instance, mOrderFilterPresenterImplProvider.get());
    injectMOrderDetPresenterImpl(instance, mOrderDetPresenterImplProvider.get());
    injectMCategoryPresenterImpl(instance, mCategoryPresenterImplProvider.get());
  }

  /**
   * The static setters let a single field be set without a full injection; they assign directly,
   * so they can only reach package-visible fields in this package.
   */
  public static void injectManager(OrderListActivity instance, PermissionManager manager) {
    instance.manager = manager;
  }

  public static void injectMOrdersPresenter(OrderListActivity instance, OrderOrdersPresenterImpl mOrdersPresenter) {
    instance.mOrdersPresenter = mOrdersPresenter;
  }

  public static void injectMOrderStatusPresenter(OrderListActivity instance, OrderStatusPresenterImpl mOrderStatusPresenter) {
    instance.mOrderStatusPresenter = mOrderStatusPresenter;
  }

  public static void injectMOrderFilterPresenterImpl(OrderListActivity instance, OrderFilterPresenterImpl mOrderFilterPresenterImpl) {
    instance.mOrderFilterPresenterImpl = mOrderFilterPresenterImpl;
  }

  public static void injectMOrderDetPresenterImpl(OrderListActivity instance, OrderDetPresenterImpl mOrderDetPresenterImpl) {
    instance.mOrderDetPresenterImpl = mOrderDetPresenterImpl;
  }

  public static void injectMCategoryPresenterImpl(OrderListActivity instance, CategoryPresenterImpl mCategoryPresenterImpl) {
    instance.mCategoryPresenterImpl = mCategoryPresenterImpl;
  }
}
