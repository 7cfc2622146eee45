/*
 * Pairs submitting a feedback content string with the View callback onFeedBackSuccess, which
 * receives a String.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class FeedBackContract {
    public interface Presenter extends BasePresenter<View> {
        void doFeedBackSubmit(String content);
    }

    public interface View extends BaseView {
        void onFeedBackSuccess(String data);
    }
}
