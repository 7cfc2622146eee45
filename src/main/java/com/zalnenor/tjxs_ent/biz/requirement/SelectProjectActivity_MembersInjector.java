/*
 * Supplies SelectProjectActivity with its presenter: injectMembers takes whatever instance the
 * provider returns and writes it into the activity's package-visible field through the static
 * helper, which can also be called directly with any presenter.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.EntProjectsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProjectActivity_MembersInjector implements MembersInjector<SelectProjectActivity> {
  /**
   * Queried once per injectMembers call, not at construction.
   */
  private final Provider<EntProjectsPresenterImpl> mEntProjectsPresenterProvider;

  public SelectProjectActivity_MembersInjector(Provider<EntProjectsPresenterImpl> mEntProjectsPresenterProvider) {
    this.mEntProjectsPresenterProvider = mEntProjectsPresenterProvider;
  }

  public static MembersInjector<SelectProjectActivity> create(Provider<EntProjectsPresenterImpl> mEntProjectsPresenterProvider) {
    return new SelectProjectActivity_MembersInjector(mEntProjectsPresenterProvider);
  }

  @Override
  public void injectMembers(SelectProjectActivity instance) {
    injectMEntProjectsPresenter(instance, mEntProjectsPresenterProvider.get());
  }

  public static void injectMEntProjectsPresenter(SelectProjectActivity instance,
      EntProjectsPresenterImpl mEntProjectsPresenter) {
    instance.mEntProjectsPresenter = mEntProjectsPresenter;
  }
}
