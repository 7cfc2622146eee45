/*
 * Declares the View and Presenter pair for loading an EntResponse by String pid and for updating
 * user info from an UpdateUserInfoParam; the view learns of a successful update through a callback
 * that carries no data.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.requestparam.UpdateUserInfoParam;
import com.zalnenor.tjxs_ent.http.model.response.EntResponse;

public class UpdateUserInfoContract {

    public interface View extends BaseView {
        void setEntInfo(EntResponse type);
        void updateSuccess();
    }

    public interface Presenter extends BasePresenter<UpdateUserInfoContract.View> {
        void doUpdateUserInfo(UpdateUserInfoParam param);
        void getEntInfo(String pid);
    }
}
