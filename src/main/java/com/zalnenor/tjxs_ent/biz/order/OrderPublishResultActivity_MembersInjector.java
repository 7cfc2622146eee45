/*
 * Supplies the two presenter fields of OrderPublishResultActivity, mOrderDetPresenterImpl and
 * mCategoryPresenterImpl, by writing them straight into the activity. The constructor or create
 * keeps one Provider per presenter. injectMembers then asks each Provider for a value and passes
 * it to a static setter. Because the setters assign the fields directly, those fields must not be
 * private in the activity.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderDetPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the two providers, so one instance can inject any number of activities.
 */
public final class OrderPublishResultActivity_MembersInjector implements MembersInjector<OrderPublishResultActivity> {
  private final Provider<OrderDetPresenterImpl> mOrderDetPresenterImplProvider;

  private final Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider;

  public OrderPublishResultActivity_MembersInjector(
      Provider<OrderDetPresenterImpl> mOrderDetPresenterImplProvider,
      Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    this.mOrderDetPresenterImplProvider = mOrderDetPresenterImplProvider;
    this.mCategoryPresenterImplProvider = mCategoryPresenterImplProvider;
  }

  public static MembersInjector<OrderPublishResultActivity> create(
      Provider<OrderDetPresenterImpl> mOrderDetPresenterImplProvider,
      Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    return new OrderPublishResultActivity_MembersInjector(mOrderDetPresenterImplProvider, mCategoryPresenterImplProvider);
  }

  /**
   * Asks each provider once per call, order-detail presenter first, then category presenter, and
   * stores the results on the given activity.
   */
  @Override
  public void injectMembers(OrderPublishResultActivity instance) {
    injectMOrderDetPresenterImpl(instance, mOrderDetPresenterImplProvider.get());
    injectMCategoryPresenterImpl(instance, mCategoryPresenterImplProvider.get());
  }

  public static void injectMOrderDetPresenterImpl(OrderPublishResultActivity instance,
      OrderDetPresenterImpl mOrderDetPresenterImpl) {
    instance.mOrderDetPresenterImpl = mOrderDetPresenterImpl;
  }

  public static void injectMCategoryPresenterImpl(OrderPublishResultActivity instance,
      CategoryPresenterImpl mCategoryPresenterImpl) {
    instance.mCategoryPresenterImpl = mCategoryPresenterImpl;
  }
}
