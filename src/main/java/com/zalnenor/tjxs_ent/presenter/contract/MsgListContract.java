/*
 * Declares five message requests against four View callbacks. getMsgList feeds showMsgList,
 * getMsgDetail feeds showMsgDetail, which also takes an int type, and getPushHistory feeds
 * showPushHistory.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs_ent.http.model.response.MsgListResponse;
import com.zalnenor.tjxs_ent.http.model.response.PushHistoryResponse;

public class MsgListContract {
    public interface Presenter extends BasePresenter<View> {
        void getMsgList(Long param,int type);

        void getMsgDetail(int type, long articleId);

        void getPushHistory(int page, int type);
        /**
         * Both delete requests take a list position, and the View's only deletion callback,
         * pushDeleteSuccess, takes a position as well.
         */
        void deleteArticle(long msgId,int position);
        void deletePush(long msgId,int position);
    }

    public interface View extends BaseView {
        void showMsgList(MsgListResponse data);

        void showMsgDetail(int type, MsgDetailResponse data);
        void showPushHistory(PushHistoryResponse data);
        void pushDeleteSuccess(int position);
    }
}
