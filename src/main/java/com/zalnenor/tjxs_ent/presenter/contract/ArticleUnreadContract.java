/*
 * Pairs a parameterless request for unread article data with the View callback showArticleUnread,
 * which receives the ArticleUnreadResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.ArticleUnreadResponse;

public class ArticleUnreadContract {
    public interface Presenter extends BasePresenter<View> {
        void getArticleUnread();
    }

    public interface View extends BaseView {
        void showArticleUnread(ArticleUnreadResponse data);
    }
}
