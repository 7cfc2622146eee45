/*
 * Assigns the presenter field of a LogisticStatusFragment by taking one instance from the provider
 * in injectMembers and writing the field directly. The static setter can assign the field without
 * a provider.
 */
package com.zalnenor.tjxs_ent.biz.order;

import com.zalnenor.tjxs_ent.presenter.impl.LogisticStatusPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticStatusFragment_MembersInjector implements MembersInjector<LogisticStatusFragment> {
  private final Provider<LogisticStatusPresenterImpl> mLogisticStatusPresenterProvider;

  public LogisticStatusFragment_MembersInjector(Provider<LogisticStatusPresenterImpl> mLogisticStatusPresenterProvider) {
    this.mLogisticStatusPresenterProvider = mLogisticStatusPresenterProvider;
  }

  public static MembersInjector<LogisticStatusFragment> create(Provider<LogisticStatusPresenterImpl> mLogisticStatusPresenterProvider) {
    return new LogisticStatusFragment_MembersInjector(mLogisticStatusPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticStatusFragment instance) {
    // The provider is asked again on each injection, so a recreated fragment gets whatever the
    // provider's scope returns.
    injectMLogisticStatusPresenter(instance, mLogisticStatusPresenterProvider.get());
  }

  public static void injectMLogisticStatusPresenter(LogisticStatusFragment instance, LogisticStatusPresenterImpl mLogisticStatusPresenter) {
    instance.mLogisticStatusPresenter = mLogisticStatusPresenter;
  }
}
