/*
 * Fills MsgListActivity's two injected fields. injectMembers takes one instance from each
 * provider, the presenter first and then the MsgListView, and assigns them directly to the
 * activity's package-visible fields. The static inject methods can also set either field on its
 * own. Providers are only stored at construction, and get is called on every injectMembers call,
 * so whether instances are shared depends on the providers.
 */
package com.zalnenor.tjxs_ent.biz.msg;

import com.zalnenor.tjxs_ent.biz.msg.adapter.MsgListView;
import com.zalnenor.tjxs_ent.presenter.impl.MsgTypesPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListActivity_MembersInjector implements MembersInjector<MsgListActivity> {
  private final Provider<MsgTypesPresenterImpl> mMsgTypesPresenterProvider;

  private final Provider<MsgListView> mMsgListViewProvider;

  public MsgListActivity_MembersInjector(
      Provider<MsgTypesPresenterImpl> mMsgTypesPresenterProvider,
      Provider<MsgListView> mMsgListViewProvider) {
    this.mMsgTypesPresenterProvider = mMsgTypesPresenterProvider;
    this.mMsgListViewProvider = mMsgListViewProvider;
  }

  public static MembersInjector<MsgListActivity> create(
      Provider<MsgTypesPresenterImpl> mMsgTypesPresenterProvider,
      Provider<MsgListView> mMsgListViewProvider) {
    return new MsgListActivity_MembersInjector(mMsgTypesPresenterProvider, mMsgListViewProvider);
  }

  @Override
  public void injectMembers(MsgListActivity instance) {
    // The presenter field is set before the list view; neither call reads the other field.
    injectMMsgTypesPresenter(instance, mMsgTypesPresenterProvider.get());
    injectMMsgListView(instance, mMsgListViewProvider.get());
  }

  public static void injectMMsgTypesPresenter(
      MsgListActivity instance, MsgTypesPresenterImpl mMsgTypesPresenter) {
    instance.mMsgTypesPresenter = mMsgTypesPresenter;
  }

  public static void injectMMsgListView(MsgListActivity instance, MsgListView mMsgListView) {
    instance.mMsgListView = mMsgListView;
  }
}
