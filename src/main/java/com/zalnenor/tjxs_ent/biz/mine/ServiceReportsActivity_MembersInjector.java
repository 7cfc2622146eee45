/*
 * Supplies ServiceReportsActivity with its reports presenter. Each time injectMembers runs, it
 * takes one value from the provider and writes it into the activity's package-visible field. The
 * activity then attaches itself to that presenter in initInject, so injection must run first.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import com.zalnenor.tjxs_ent.presenter.impl.ServiceReportsPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceReportsActivity_MembersInjector implements MembersInjector<ServiceReportsActivity> {
  private final Provider<ServiceReportsPresenterImpl> mServiceReportsPresenterProvider;

  public ServiceReportsActivity_MembersInjector(
      Provider<ServiceReportsPresenterImpl> mServiceReportsPresenterProvider) {
    this.mServiceReportsPresenterProvider = mServiceReportsPresenterProvider;
  }

  public static MembersInjector<ServiceReportsActivity> create(
      Provider<ServiceReportsPresenterImpl> mServiceReportsPresenterProvider) {
    return new ServiceReportsActivity_MembersInjector(mServiceReportsPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceReportsActivity instance) {
    // The provider is asked on every call, so its scoping decides whether instances share a
    // presenter.
    injectMServiceReportsPresenter(instance, mServiceReportsPresenterProvider.get());
  }

  public static void injectMServiceReportsPresenter(
      ServiceReportsActivity instance, ServiceReportsPresenterImpl mServiceReportsPresenter) {
    instance.mServiceReportsPresenter = mServiceReportsPresenter;
  }
}
