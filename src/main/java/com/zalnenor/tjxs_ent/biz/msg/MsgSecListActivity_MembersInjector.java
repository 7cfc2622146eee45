/*
 * A Dagger MembersInjector that fills the three @Inject fields of MsgSecListActivity from the
 * providers given to it. injectMembers calls get() on each provider once, in a fixed order: the
 * list presenter, then the push-history presenter, then the list view. The static inject methods
 * assign the fields directly, which needs those fields to be visible within the package.
 */
package com.zalnenor.tjxs_ent.biz.msg;

import com.zalnenor.tjxs_ent.biz.msg.adapter.MsgSecListView;
import com.zalnenor.tjxs_ent.presenter.impl.MsgListPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.PushHistoryReadPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgSecListActivity_MembersInjector implements MembersInjector<MsgSecListActivity> {
  private final Provider<MsgListPresenterImpl> mMsgListPresenterProvider;

  private final Provider<PushHistoryReadPresenterImpl> mPushHistoryReadPresenterProvider;

  private final Provider<MsgSecListView> mMsgNotifyViewProvider;

  public MsgSecListActivity_MembersInjector(
      Provider<MsgListPresenterImpl> mMsgListPresenterProvider,
      Provider<PushHistoryReadPresenterImpl> mPushHistoryReadPresenterProvider,
      Provider<MsgSecListView> mMsgNotifyViewProvider) {
    this.mMsgListPresenterProvider = mMsgListPresenterProvider;
    this.mPushHistoryReadPresenterProvider = mPushHistoryReadPresenterProvider;
    this.mMsgNotifyViewProvider = mMsgNotifyViewProvider;
  }

  public static MembersInjector<MsgSecListActivity> create(
      Provider<MsgListPresenterImpl> mMsgListPresenterProvider,
      Provider<PushHistoryReadPresenterImpl> mPushHistoryReadPresenterProvider,
      Provider<MsgSecListView> mMsgNotifyViewProvider) {
    return new MsgSecListActivity_MembersInjector(
        mMsgListPresenterProvider, mPushHistoryReadPresenterProvider, mMsgNotifyViewProvider);
  }

  /**
   * Called from the activity's initInject through the component, before the presenters are
   * attached.
   */
  @Override
  public void injectMembers(MsgSecListActivity instance) {
    injectMMsgListPresenter(instance, mMsgListPresenterProvider.get());
    injectMPushHistoryReadPresenter(instance, mPushHistoryReadPresenterProvider.get());
    injectMMsgNotifyView(instance, mMsgNotifyViewProvider.get());
  }

  public static void injectMMsgListPresenter(
      MsgSecListActivity instance, MsgListPresenterImpl mMsgListPresenter) {
    instance.mMsgListPresenter = mMsgListPresenter;
  }

  public static void injectMPushHistoryReadPresenter(
      MsgSecListActivity instance,
      PushHistoryReadPresenterImpl mPushHistoryReadPresenter) {
    instance.mPushHistoryReadPresenter = mPushHistoryReadPresenter;
  }

  public static void injectMMsgNotifyView(
      MsgSecListActivity instance, MsgSecListView mMsgNotifyView) {
    instance.mMsgNotifyView = mMsgNotifyView;
  }
}
