/*
 * Fills the five @Inject fields of OrderDetActivity from Dagger providers, in the same way as the
 * cancel-tags injector. Each injectMembers call takes exactly one value from every provider.
 * Whether that value is a new object or a shared one depends on each provider's binding. The
 * assignment order is the detail presenter, the operation presenter, the util, the complaints
 * presenter and then the category presenter.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.CategoryPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderDetPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs_ent.utils.OrderOperUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetActivity_MembersInjector implements MembersInjector<OrderDetActivity> {
  private final Provider<OrderDetPresenterImpl> mOrderDetPresenterProvider;

  private final Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider;

  private final Provider<OrderOperUtil> mOperUtilProvider;

  private final Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider;

  private final Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider;

  /**
   * Keeps the five providers without calling them; no value is taken until injectMembers runs.
   */
  public OrderDetActivity_MembersInjector(Provider<OrderDetPresenterImpl> mOrderDetPresenterProvider,
      Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider,
      Provider<OrderOperUtil> mOperUtilProvider,
      Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider,
      Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    this.mOrderDetPresenterProvider = mOrderDetPresenterProvider;
    this.mOrderOperPresenterProvider = mOrderOperPresenterProvider;
    this.mOperUtilProvider = mOperUtilProvider;
    this.mOrderComplainsPresenterProvider = mOrderComplainsPresenterProvider;
    this.mCategoryPresenterImplProvider = mCategoryPresenterImplProvider;
  }

  /**
   * Argument order must match the constructor, since three of the five providers are for presenter
   * types and the wrong order would be easy to miss.
   */
  public static MembersInjector<OrderDetActivity> create(
      Provider<OrderDetPresenterImpl> mOrderDetPresenterProvider,
      Provider<OrderOperPresenterImpl> mOrderOperPresenterProvider,
      Provider<OrderOperUtil> mOperUtilProvider,
      Provider<OrderComplainsPresenterImpl> mOrderComplainsPresenterProvider,
      Provider<CategoryPresenterImpl> mCategoryPresenterImplProvider) {
    return new OrderDetActivity_MembersInjector(mOrderDetPresenterProvider, mOrderOperPresenterProvider, mOperUtilProvider, mOrderComplainsPresenterProvider, mCategoryPresenterImplProvider);
  }

  /**
   * Calling this twice calls get() again on every provider and overwrites all five fields.
   */
  @Override
  public void injectMembers(OrderDetActivity instance) {
    injectMOrderDetPresenter(instance, mOrderDetPresenterProvider.get());
    injectMOrderOperPresenter(instance, mOrderOperPresenterProvider.get());
    injectMOperUtil(instance, mOperUtilProvider.get());
    injectMOrderComplainsPresenter(instance, mOrderComplainsPresenterProvider.get());
    injectMCategoryPresenterImpl(instance, mCategoryPresenterImplProvider.get());
  }

  /**
   * Each static setter writes one package-visible field directly, so renaming a field or making it
   * private means updating the matching setter here.
   */
  public static void injectMOrderDetPresenter(OrderDetActivity instance,
      OrderDetPresenterImpl mOrderDetPresenter) {
    instance.mOrderDetPresenter = mOrderDetPresenter;
  }

  public static void injectMOrderOperPresenter(OrderDetActivity instance,
      OrderOperPresenterImpl mOrderOperPresenter) {
    instance.mOrderOperPresenter = mOrderOperPresenter;
  }

  public static void injectMOperUtil(OrderDetActivity instance, OrderOperUtil mOperUtil) {
    instance.mOperUtil = mOperUtil;
  }

  public static void injectMOrderComplainsPresenter(OrderDetActivity instance,
      OrderComplainsPresenterImpl mOrderComplainsPresenter) {
    instance.mOrderComplainsPresenter = mOrderComplainsPresenter;
  }

  /**
   * The category presenter is the last field assigned.
   */
  public static void injectMCategoryPresenterImpl(OrderDetActivity instance,
      CategoryPresenterImpl mCategoryPresenterImpl) {
    instance.mCategoryPresenterImpl = mCategoryPresenterImpl;
  }
}
