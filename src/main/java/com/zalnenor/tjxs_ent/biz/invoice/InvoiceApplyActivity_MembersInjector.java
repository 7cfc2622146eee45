/*
 * Supplies the form's presenter field. Each injectMembers call fetches one presenter from the
 * Provider and writes it straight into the activity's package-private field through the static
 * helper, so that field must stay non-private and in this package.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import com.zalnenor.tjxs_ent.presenter.impl.InvoiceApplyPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceApplyActivity_MembersInjector implements MembersInjector<InvoiceApplyActivity> {
  private final Provider<InvoiceApplyPresenterImpl> mInvoiceApplyPresenterProvider;

  public InvoiceApplyActivity_MembersInjector(
      Provider<InvoiceApplyPresenterImpl> mInvoiceApplyPresenterProvider) {
    this.mInvoiceApplyPresenterProvider = mInvoiceApplyPresenterProvider;
  }

  public static MembersInjector<InvoiceApplyActivity> create(
      Provider<InvoiceApplyPresenterImpl> mInvoiceApplyPresenterProvider) {
    return new InvoiceApplyActivity_MembersInjector(mInvoiceApplyPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceApplyActivity instance) {
    injectMInvoiceApplyPresenter(instance, mInvoiceApplyPresenterProvider.get());
  }

  /**
   * Writes the field directly and does no null check.
   */
  public static void injectMInvoiceApplyPresenter(InvoiceApplyActivity instance,
      InvoiceApplyPresenterImpl mInvoiceApplyPresenter) {
    instance.mInvoiceApplyPresenter = mInvoiceApplyPresenter;
  }
}
