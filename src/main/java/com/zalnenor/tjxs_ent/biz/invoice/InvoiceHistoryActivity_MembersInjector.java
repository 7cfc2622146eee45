/*
 * Dagger members injector that gives InvoiceHistoryActivity its presenter. create wraps a
 * Provider, injectMembers asks that provider for a presenter, and the static setter writes the
 * result straight into the activity's field.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import com.zalnenor.tjxs_ent.presenter.impl.InvoiceHistoryPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceHistoryActivity_MembersInjector implements MembersInjector<InvoiceHistoryActivity> {
  private final Provider<InvoiceHistoryPresenterImpl> mInvoiceHistoryPresenterProvider;

  public InvoiceHistoryActivity_MembersInjector(
      Provider<InvoiceHistoryPresenterImpl> mInvoiceHistoryPresenterProvider) {
    this.mInvoiceHistoryPresenterProvider = mInvoiceHistoryPresenterProvider;
  }

  public static MembersInjector<InvoiceHistoryActivity> create(
      Provider<InvoiceHistoryPresenterImpl> mInvoiceHistoryPresenterProvider) {
    return new InvoiceHistoryActivity_MembersInjector(mInvoiceHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceHistoryActivity instance) {
    // Provider.get is called on every injectMembers call, so the provider's scoping decides
    // whether activities share one presenter or each get their own.
    injectMInvoiceHistoryPresenter(instance, mInvoiceHistoryPresenterProvider.get());
  }

  public static void injectMInvoiceHistoryPresenter(InvoiceHistoryActivity instance,
      InvoiceHistoryPresenterImpl mInvoiceHistoryPresenter) {
    // The field is assigned directly, so it must stay non-private and visible from this package.
    instance.mInvoiceHistoryPresenter = mInvoiceHistoryPresenter;
  }
}
