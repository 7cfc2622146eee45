/*
 * Fills five presenter fields of a MainActivity from five Provider objects stored at construction.
 * The constructor and create only store the providers. injectMembers then calls get on each
 * provider in a fixed order: orders, client id, article unread, order preview and time-out count.
 * Each result goes to the matching static inject method, which assigns the activity's field
 * directly. The static methods can also be called alone to set one field without a provider.
 * Because the fields are written by direct access, they must stay non-private and visible from
 * this package.
 */
package com.zalnenor.tjxs_ent.biz.main;

import com.zalnenor.tjxs_ent.presenter.impl.ArticleUnreadPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.ClientIdPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderOrdersPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPreviewPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.TimeOutCountPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  /**
   * Each provider is final and set once in the constructor. Whether get hands back a new or a
   * shared presenter depends on how the Provider is bound, not on this class.
   */
  private final Provider<OrderOrdersPresenterImpl> mOrdersPresenterProvider;

  private final Provider<ClientIdPresenterImpl> mClientIdPresenterProvider;

  private final Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider;

  private final Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider;

  private final Provider<TimeOutCountPresenterImpl> mTimeOutCountPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<OrderOrdersPresenterImpl> mOrdersPresenterProvider,
      Provider<ClientIdPresenterImpl> mClientIdPresenterProvider,
      Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider,
      Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider,
      Provider<TimeOutCountPresenterImpl> mTimeOutCountPresenterProvider) {
    this.mOrdersPresenterProvider = mOrdersPresenterProvider;
    this.mClientIdPresenterProvider = mClientIdPresenterProvider;
    this.mArticleUnreadPresenterProvider = mArticleUnreadPresenterProvider;
    this.mOrderPreviewPresenterProvider = mOrderPreviewPresenterProvider;
    this.mTimeOutCountPresenterProvider = mTimeOutCountPresenterProvider;
  }

  /**
   * Same as calling the constructor. All five provider types differ, so passing the arguments in
   * the wrong order fails at compile time rather than wiring the wrong presenter.
   */
  public static MembersInjector<MainActivity> create(
      Provider<OrderOrdersPresenterImpl> mOrdersPresenterProvider,
      Provider<ClientIdPresenterImpl> mClientIdPresenterProvider,
      Provider<ArticleUnreadPresenterImpl> mArticleUnreadPresenterProvider,
      Provider<OrderPreviewPresenterImpl> mOrderPreviewPresenterProvider,
      Provider<TimeOutCountPresenterImpl> mTimeOutCountPresenterProvider) {
    return new MainActivity_MembersInjector(
        mOrdersPresenterProvider,
        mClientIdPresenterProvider,
        mArticleUnreadPresenterProvider,
        mOrderPreviewPresenterProvider,
        mTimeOutCountPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called again on every injectMembers call, so each injected activity receives whatever
    // the provider returns at that moment.
    injectMOrdersPresenter(instance, mOrdersPresenterProvider.get());
    injectMClientIdPresenter(instance, mClientIdPresenterProvider.get());
    injectMArticleUnreadPresenter(instance, mArticleUnreadPresenterProvider.get());
    injectMOrderPreviewPresenter(instance, mOrderPreviewPresenterProvider.get());
    injectMTimeOutCountPresenter(instance, mTimeOutCountPresenterProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null leaves the field null.
   */
  public static void injectMOrdersPresenter(
      MainActivity instance, OrderOrdersPresenterImpl mOrdersPresenter) {
    instance.mOrdersPresenter = mOrdersPresenter;
  }

  public static void injectMClientIdPresenter(
      MainActivity instance, ClientIdPresenterImpl mClientIdPresenter) {
    instance.mClientIdPresenter = mClientIdPresenter;
  }

  public static void injectMArticleUnreadPresenter(
      MainActivity instance, ArticleUnreadPresenterImpl mArticleUnreadPresenter) {
    instance.mArticleUnreadPresenter = mArticleUnreadPresenter;
  }

  public static void injectMOrderPreviewPresenter(
      MainActivity instance, OrderPreviewPresenterImpl mOrderPreviewPresenter) {
    instance.mOrderPreviewPresenter = mOrderPreviewPresenter;
  }

  public static void injectMTimeOutCountPresenter(
      MainActivity instance, TimeOutCountPresenterImpl mTimeOutCountPresenter) {
    instance.mTimeOutCountPresenter = mTimeOutCountPresenter;
  }
}
