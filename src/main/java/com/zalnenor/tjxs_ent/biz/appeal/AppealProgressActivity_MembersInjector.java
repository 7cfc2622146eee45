/*
 * Fills an AppealProgressActivity's mComplainProgressPresenter field. The constructor, or create,
 * keeps a provider, and injectMembers takes one presenter from it and passes it to the static
 * setter. That setter can also be called on its own with a ready presenter. The activity's
 * initInject dereferences the field right after its component's inject call, so the field must be
 * filled by then.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import com.zalnenor.tjxs_ent.presenter.impl.ComplainProgressPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppealProgressActivity_MembersInjector implements MembersInjector<AppealProgressActivity> {
  private final Provider<ComplainProgressPresenterImpl> mComplainProgressPresenterProvider;

  public AppealProgressActivity_MembersInjector(
      Provider<ComplainProgressPresenterImpl> mComplainProgressPresenterProvider) {
    this.mComplainProgressPresenterProvider = mComplainProgressPresenterProvider;
  }

  public static MembersInjector<AppealProgressActivity> create(
      Provider<ComplainProgressPresenterImpl> mComplainProgressPresenterProvider) {
    return new AppealProgressActivity_MembersInjector(mComplainProgressPresenterProvider);
  }

  @Override
  public void injectMembers(AppealProgressActivity instance) {
    injectMComplainProgressPresenter(instance, mComplainProgressPresenterProvider.get());
  }

  public static void injectMComplainProgressPresenter(AppealProgressActivity instance,
      ComplainProgressPresenterImpl mComplainProgressPresenter) {
    instance.mComplainProgressPresenter = mComplainProgressPresenter;
  }
}
