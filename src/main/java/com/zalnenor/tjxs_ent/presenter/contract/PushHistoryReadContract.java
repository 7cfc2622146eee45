/*
 * Declares the View and Presenter pair for marking push history read, either one push by id,
 * position and read flag, or in bulk by user id or int type.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class PushHistoryReadContract {

    public interface View extends BaseView {
        void readPushSuccess(int position);
        void clearPushHistorySuccess();
    }

    public interface Presenter extends BasePresenter<PushHistoryReadContract.View> {
        void doReadPush(long pushId,int position, int read);
        void doReadAllArticle(long userId);
        void doReadAllPush(int type);
    }
}
