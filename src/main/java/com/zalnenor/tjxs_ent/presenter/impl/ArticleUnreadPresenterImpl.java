/*
 * Fetches the count of unread articles and gives it to the view. getArticleUnread calls
 * ARTICLE_UNREAD with no arguments and composes RxUtils.handleResult then
 * RxUtils.rxSchedulerHelper. It passes the ArticleUnreadResponse to showArticleUnread, or the
 * RxException to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ArticleUnreadContract;

import javax.inject.Inject;

/**
 * @描述 ${最新资讯数量}
 */

public class ArticleUnreadPresenterImpl
    extends BasePresenterImpl<ArticleUnreadContract.View>
    implements ArticleUnreadContract.Presenter {
  private HttpManager manager;

  @Inject
  public ArticleUnreadPresenterImpl(HttpManager manager) {
    this.manager=manager;
  }

  @Override
  public void getArticleUnread() {
    manager.getGsonHttpApi().ARTICLE_UNREAD()
        .compose(RxUtils.handleResult())
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(new BaseSubscriber<ArticleUnreadResponse>() {
          // Nothing happens in either callback while mView is null, so a reply that lands after
          // the view is gone has no effect.
          @Override public void onSuccess(ArticleUnreadResponse response) {
            if (mView!=null) mView.showArticleUnread(response);
          }

          @Override public void onFailed(RxException e) {
            if (mView!=null) mView.showError(e);
          }
        });
  }
}
