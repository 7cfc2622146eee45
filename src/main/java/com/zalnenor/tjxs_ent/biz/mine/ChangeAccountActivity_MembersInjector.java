/*
 * Supplies a ChangeAccountActivity with its two presenters through Dagger's MembersInjector
 * contract. An instance keeps the two providers it was built with. Each injectMembers call takes
 * one object from each provider and passes it to a static setter that writes the matching field on
 * the activity.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import com.zalnenor.tjxs_ent.presenter.impl.ChangeAccountPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.VCodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAccountActivity_MembersInjector implements MembersInjector<ChangeAccountActivity> {
  private final Provider<ChangeAccountPresenterImpl> mChangeAccountPresenterProvider;

  private final Provider<VCodePresenterImpl> mVCodePresenterProvider;

  public ChangeAccountActivity_MembersInjector(
      Provider<ChangeAccountPresenterImpl> mChangeAccountPresenterProvider,
      Provider<VCodePresenterImpl> mVCodePresenterProvider) {
    this.mChangeAccountPresenterProvider = mChangeAccountPresenterProvider;
    this.mVCodePresenterProvider = mVCodePresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can depend on the
   * MembersInjector interface alone.
   */
  public static MembersInjector<ChangeAccountActivity> create(
      Provider<ChangeAccountPresenterImpl> mChangeAccountPresenterProvider,
      Provider<VCodePresenterImpl> mVCodePresenterProvider) {
    return new ChangeAccountActivity_MembersInjector(
        mChangeAccountPresenterProvider, mVCodePresenterProvider);
  }

  @Override
  public void injectMembers(ChangeAccountActivity instance) {
    // The account presenter is written before the verification-code presenter. Both fields are set
    // before this method returns.
    injectMChangeAccountPresenter(instance, mChangeAccountPresenterProvider.get());
    injectMVCodePresenter(instance, mVCodePresenterProvider.get());
  }

  public static void injectMChangeAccountPresenter(
      ChangeAccountActivity instance, ChangeAccountPresenterImpl mChangeAccountPresenter) {
    // The field is assigned directly from another class, so it must be package-visible in
    // ChangeAccountActivity. The value is stored as given, with no check.
    instance.mChangeAccountPresenter = mChangeAccountPresenter;
  }

  public static void injectMVCodePresenter(
      ChangeAccountActivity instance, VCodePresenterImpl mVCodePresenter) {
    instance.mVCodePresenter = mVCodePresenter;
  }
}
