/*
 * Supplies the detail screen's presenter field. injectMembers takes one presenter from the
 * Provider on each call and assigns it through the static helper, which writes the package-private
 * field directly, so that field cannot be made private or moved out of this package.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import com.zalnenor.tjxs_ent.presenter.impl.InvoiceDetPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceDetActivity_MembersInjector implements MembersInjector<InvoiceDetActivity> {
  private final Provider<InvoiceDetPresenterImpl> mInvoiceDetPresenterProvider;

  public InvoiceDetActivity_MembersInjector(
      Provider<InvoiceDetPresenterImpl> mInvoiceDetPresenterProvider) {
    this.mInvoiceDetPresenterProvider = mInvoiceDetPresenterProvider;
  }

  public static MembersInjector<InvoiceDetActivity> create(
      Provider<InvoiceDetPresenterImpl> mInvoiceDetPresenterProvider) {
    return new InvoiceDetActivity_MembersInjector(mInvoiceDetPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceDetActivity instance) {
    injectMInvoiceDetPresenter(instance, mInvoiceDetPresenterProvider.get());
  }

  /**
   * Plain field assignment with no null check.
   */
  public static void injectMInvoiceDetPresenter(InvoiceDetActivity instance,
      InvoiceDetPresenterImpl mInvoiceDetPresenter) {
    instance.mInvoiceDetPresenter = mInvoiceDetPresenter;
  }
}
