/*
 * Declares loading an order's evaluation data, which is shown through showComment. Submitting an
 * evaluation takes an int evaType, two int scores and a suggestion string, and is reported through
 * evaSuccess with a String.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.CommentViewResponse;

public class CommentContract {
    public interface Presenter extends BasePresenter<View> {
        void getCommentData(long orderId);

        void evaOrder(long orderId, int evaType, int serviceScore, int speedScore, String suggestion);
    }

    public interface View extends BaseView {
        void showComment(CommentViewResponse commentViewResponse);

        void evaSuccess(String result);
    }
}
