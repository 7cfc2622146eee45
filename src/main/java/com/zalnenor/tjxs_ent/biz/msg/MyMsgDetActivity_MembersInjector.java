/*
 * Sets the two presenter fields of a MyMsgDetActivity from their providers. injectMembers takes
 * one instance from each provider and passes it to a static setter that writes the field directly,
 * so those fields must stay visible to this package. The static setters can also be called alone
 * to assign one field without going through a provider.
 */
package com.zalnenor.tjxs_ent.biz.msg;

import com.zalnenor.tjxs_ent.presenter.impl.MsgOperPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.SharePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMsgDetActivity_MembersInjector implements MembersInjector<MyMsgDetActivity> {
  private final Provider<MsgOperPresenterImpl> mMsgOperPresenterProvider;

  private final Provider<SharePresenterImpl> mSharePresenterProvider;

  public MyMsgDetActivity_MembersInjector(
      Provider<MsgOperPresenterImpl> mMsgOperPresenterProvider,
      Provider<SharePresenterImpl> mSharePresenterProvider) {
    this.mMsgOperPresenterProvider = mMsgOperPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  public static MembersInjector<MyMsgDetActivity> create(
      Provider<MsgOperPresenterImpl> mMsgOperPresenterProvider,
      Provider<SharePresenterImpl> mSharePresenterProvider) {
    return new MyMsgDetActivity_MembersInjector(mMsgOperPresenterProvider, mSharePresenterProvider);
  }

  @Override
  public void injectMembers(MyMsgDetActivity instance) {
    // get() is called again on every injection, so whether two activities share a presenter
    // depends only on how each provider is scoped.
    injectMMsgOperPresenter(instance, mMsgOperPresenterProvider.get());
    injectMSharePresenter(instance, mSharePresenterProvider.get());
  }

  public static void injectMMsgOperPresenter(
      MyMsgDetActivity instance, MsgOperPresenterImpl mMsgOperPresenter) {
    instance.mMsgOperPresenter = mMsgOperPresenter;
  }

  public static void injectMSharePresenter(
      MyMsgDetActivity instance, SharePresenterImpl mSharePresenter) {
    instance.mSharePresenter = mSharePresenter;
  }
}
