/*
 * Fills the presenter field of SurveyRecodeVOActivity. Each injectMembers call takes one instance
 * from the held Provider and writes it directly into the activity's package-visible field, which
 * is why that field cannot be private.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import com.zalnenor.tjxs_ent.presenter.impl.RepairRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyRecodeVOActivity_MembersInjector implements MembersInjector<SurveyRecodeVOActivity> {
  private final Provider<RepairRecodePresenterImpl> mRecodePresenterProvider;

  public SurveyRecodeVOActivity_MembersInjector(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    this.mRecodePresenterProvider = mRecodePresenterProvider;
  }

  public static MembersInjector<SurveyRecodeVOActivity> create(
      Provider<RepairRecodePresenterImpl> mRecodePresenterProvider) {
    return new SurveyRecodeVOActivity_MembersInjector(mRecodePresenterProvider);
  }

  @Override
  public void injectMembers(SurveyRecodeVOActivity instance) {
    // A fresh get on each call; whether it returns a shared instance depends on the provider.
    injectMRecodePresenter(instance, mRecodePresenterProvider.get());
  }

  public static void injectMRecodePresenter(
      SurveyRecodeVOActivity instance, RepairRecodePresenterImpl mRecodePresenter) {
    instance.mRecodePresenter = mRecodePresenter;
  }
}
