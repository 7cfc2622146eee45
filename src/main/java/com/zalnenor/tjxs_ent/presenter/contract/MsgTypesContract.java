/*
 * Declares the View and Presenter pair for fetching Msg types: getMsgTypes takes no arguments, and
 * its result reaches the view as a list of MsgTypeResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.MsgTypeResponse;

import java.util.List;

public class MsgTypesContract {
    public interface View extends BaseView {
        void showMsgTypeList(List<MsgTypeResponse> data);
    }

    public interface Presenter extends BasePresenter<MsgTypesContract.View> {
        void getMsgTypes();
    }
}
