/*
 * Fills the presenter field of LogisticsChosenActivity through Dagger: the Provider is kept from
 * construction, and each injectMembers call takes a value from it and writes it straight into the
 * package-visible field.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.LogisticsChosenPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsChosenActivity_MembersInjector implements MembersInjector<LogisticsChosenActivity> {
  private final Provider<LogisticsChosenPresenterImpl> mLogisticsChosenPresenterProvider;

  public LogisticsChosenActivity_MembersInjector(
      Provider<LogisticsChosenPresenterImpl> mLogisticsChosenPresenterProvider) {
    this.mLogisticsChosenPresenterProvider = mLogisticsChosenPresenterProvider;
  }

  /**
   * Static factory, same as calling the constructor.
   */
  public static MembersInjector<LogisticsChosenActivity> create(
      Provider<LogisticsChosenPresenterImpl> mLogisticsChosenPresenterProvider) {
    return new LogisticsChosenActivity_MembersInjector(mLogisticsChosenPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticsChosenActivity instance) {
    injectMLogisticsChosenPresenter(instance, mLogisticsChosenPresenterProvider.get());
  }

  /**
   * Sets the field on its own, for callers that already hold a presenter.
   */
  public static void injectMLogisticsChosenPresenter(LogisticsChosenActivity instance,
      LogisticsChosenPresenterImpl mLogisticsChosenPresenter) {
    instance.mLogisticsChosenPresenter = mLogisticsChosenPresenter;
  }
}
