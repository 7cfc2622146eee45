/*
 * Declares the View and Presenter pair for praise and share submissions, each taking a long id,
 * with one String success callback on the view per submission.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class MsgOperContract {
    public interface View extends BaseView {
        void doSubmitPraiseSuccess(String msg);
        void doSubmitShareSuccess(String msg);
    }

    public interface Presenter extends BasePresenter<MsgOperContract.View> {
        void doSubmitPraiseMsg(long id);
        void doSubmitShareMsg(long id,int share);
    }
}
