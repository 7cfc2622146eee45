/*
 * Sets the comment presenter on an OrderEvaluationActivity, getting a fresh value from the
 * provider on every injectMembers call. The provider decides whether that value is shared or new.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.CommentPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEvaluationActivity_MembersInjector
    implements MembersInjector<OrderEvaluationActivity> {
  private final Provider<CommentPresenterImpl> mCommentViewPresenterProvider;

  public OrderEvaluationActivity_MembersInjector(
      Provider<CommentPresenterImpl> mCommentViewPresenterProvider) {
    this.mCommentViewPresenterProvider = mCommentViewPresenterProvider;
  }

  public static MembersInjector<OrderEvaluationActivity> create(
      Provider<CommentPresenterImpl> mCommentViewPresenterProvider) {
    return new OrderEvaluationActivity_MembersInjector(mCommentViewPresenterProvider);
  }

  @Override
  public void injectMembers(OrderEvaluationActivity instance) {
    // Delegates to the static setter, so other code can also assign a presenter directly without
    // this instance.
    injectMCommentViewPresenter(instance, mCommentViewPresenterProvider.get());
  }

  public static void injectMCommentViewPresenter(OrderEvaluationActivity instance,
      CommentPresenterImpl mCommentViewPresenter) {
    // Writes the package-visible field directly. This is why mCommentViewPresenter cannot be
    // private.
    instance.mCommentViewPresenter = mCommentViewPresenter;
  }
}
