/*
 * Fills StepRecodeActivity's presenter field for Dagger. injectMembers takes an instance from the
 * provider and hands it to injectMStepRecodePresenter, which writes the package-visible field
 * directly. StepRecodeActivity calls attachView on this field right after its inject call, so the
 * field must be set by then.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.step;

import com.zalnenor.tjxs_ent.presenter.impl.StepRecodePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepRecodeActivity_MembersInjector implements MembersInjector<StepRecodeActivity> {
  private final Provider<StepRecodePresenterImpl> mStepRecodePresenterProvider;

  public StepRecodeActivity_MembersInjector(Provider<StepRecodePresenterImpl> mStepRecodePresenterProvider) {
    this.mStepRecodePresenterProvider = mStepRecodePresenterProvider;
  }

  public static MembersInjector<StepRecodeActivity> create(Provider<StepRecodePresenterImpl> mStepRecodePresenterProvider) {
    return new StepRecodeActivity_MembersInjector(mStepRecodePresenterProvider);
  }

  @Override
  public void injectMembers(StepRecodeActivity instance) {
    // The provider is asked on every call, so whether instances are shared depends on that
    // provider's scope.
    injectMStepRecodePresenter(instance, mStepRecodePresenterProvider.get());
  }

  public static void injectMStepRecodePresenter(StepRecodeActivity instance, StepRecodePresenterImpl mStepRecodePresenter) {
    instance.mStepRecodePresenter = mStepRecodePresenter;
  }
}
