/*
 * Sets the presenter field of OrderFilterFragment for Dagger. It keeps a Provider, and each
 * injectMembers call takes a value from it and writes it straight into the fragment's
 * package-private mSlideFilterPresenter field, so this class has to share the fragment's package.
 * The static injectMSlideFilterPresenter makes the same assignment for a value given directly.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.SlideFilterPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFilterFragment_MembersInjector implements MembersInjector<OrderFilterFragment> {
  private final Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider;

  public OrderFilterFragment_MembersInjector(Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider) {
    this.mSlideFilterPresenterProvider = mSlideFilterPresenterProvider;
  }

  public static MembersInjector<OrderFilterFragment> create(Provider<SlideFilterPresenterImpl> mSlideFilterPresenterProvider) {
    return new OrderFilterFragment_MembersInjector(mSlideFilterPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFilterFragment instance) {
    injectMSlideFilterPresenter(instance, mSlideFilterPresenterProvider.get());
  }

  public static void injectMSlideFilterPresenter(OrderFilterFragment instance,
      SlideFilterPresenterImpl mSlideFilterPresenter) {
    instance.mSlideFilterPresenter = mSlideFilterPresenter;
  }
}
