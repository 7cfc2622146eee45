/*
 * Declares the View and Presenter pair for changing a password from old, new and confirm Strings;
 * on success the view receives a message.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class UpdatePwdContract {

    public interface View extends BaseView {
        void doChangeSuccess(String message);
    }

    public interface Presenter extends BasePresenter<UpdatePwdContract.View> {
        void doChangePwd(String oldPwd,String newPwd,String confirmPwd);
    }
}
