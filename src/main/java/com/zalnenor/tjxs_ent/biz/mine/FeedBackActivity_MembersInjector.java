/*
 * Supplies a FeedBackActivity with its presenter through Dagger's MembersInjector contract.
 * injectMembers takes one presenter from the provider held since construction and assigns it to
 * the activity's field.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import com.zalnenor.tjxs_ent.presenter.impl.FeedBackPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenterImpl> mFeedBackPresenterProvider;

  public FeedBackActivity_MembersInjector(
      Provider<FeedBackPresenterImpl> mFeedBackPresenterProvider) {
    this.mFeedBackPresenterProvider = mFeedBackPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenterImpl> mFeedBackPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mFeedBackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectMFeedBackPresenter(instance, mFeedBackPresenterProvider.get());
  }

  public static void injectMFeedBackPresenter(
      FeedBackActivity instance, FeedBackPresenterImpl mFeedBackPresenter) {
    // Direct assignment from another class, so the field must be package-visible. The value is
    // stored as given.
    instance.mFeedBackPresenter = mFeedBackPresenter;
  }
}
