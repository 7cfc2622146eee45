/*
 * Fills HistoryAddressActivity's presenter field from a provider: create wraps the provider, and
 * each injectMembers call takes one presenter from it and hands it to the static helper that
 * assigns the field.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import com.zalnenor.tjxs_ent.presenter.impl.HistoryAddressNewPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryAddressActivity_MembersInjector implements MembersInjector<HistoryAddressActivity> {
  private final Provider<HistoryAddressNewPresenterImpl> mHistoryAddressPresenterProvider;

  public HistoryAddressActivity_MembersInjector(
      Provider<HistoryAddressNewPresenterImpl> mHistoryAddressPresenterProvider) {
    this.mHistoryAddressPresenterProvider = mHistoryAddressPresenterProvider;
  }

  public static MembersInjector<HistoryAddressActivity> create(
      Provider<HistoryAddressNewPresenterImpl> mHistoryAddressPresenterProvider) {
    return new HistoryAddressActivity_MembersInjector(mHistoryAddressPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryAddressActivity instance) {
    // get() is called once per injectMembers call; whether the same presenter comes back each time
    // depends on the provider's binding.
    injectMHistoryAddressPresenter(instance, mHistoryAddressPresenterProvider.get());
  }

  public static void injectMHistoryAddressPresenter(HistoryAddressActivity instance,
      HistoryAddressNewPresenterImpl mHistoryAddressPresenter) {
    // Writes the field directly, which works because mHistoryAddressPresenter is package-visible
    // rather than private.
    instance.mHistoryAddressPresenter = mHistoryAddressPresenter;
  }
}
