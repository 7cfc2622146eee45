/*
 * Dagger members injector that gives InvoiceOrdersActivity its presenter. injectMembers pulls a
 * presenter from the Provider passed to create or to the constructor, and the static setter writes
 * it into the field.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import com.zalnenor.tjxs_ent.presenter.impl.InvoiceOrdersPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceOrdersActivity_MembersInjector implements MembersInjector<InvoiceOrdersActivity> {
  private final Provider<InvoiceOrdersPresenterImpl> mInvoiceOrdersPresenterProvider;

  public InvoiceOrdersActivity_MembersInjector(
      Provider<InvoiceOrdersPresenterImpl> mInvoiceOrdersPresenterProvider) {
    this.mInvoiceOrdersPresenterProvider = mInvoiceOrdersPresenterProvider;
  }

  public static MembersInjector<InvoiceOrdersActivity> create(
      Provider<InvoiceOrdersPresenterImpl> mInvoiceOrdersPresenterProvider) {
    return new InvoiceOrdersActivity_MembersInjector(mInvoiceOrdersPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceOrdersActivity instance) {
    // A provider lookup happens on each injection, and the provider's scope decides whether the
    // instance is shared.
    injectMInvoiceOrdersPresenter(instance, mInvoiceOrdersPresenterProvider.get());
  }

  public static void injectMInvoiceOrdersPresenter(InvoiceOrdersActivity instance,
      InvoiceOrdersPresenterImpl mInvoiceOrdersPresenter) {
    // This is a direct field write, so the activity field cannot be private.
    instance.mInvoiceOrdersPresenter = mInvoiceOrdersPresenter;
  }
}
