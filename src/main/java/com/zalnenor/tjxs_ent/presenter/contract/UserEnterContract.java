/*
 * Declares the View and Presenter pair for submitting an enter application from a UserEnterParam;
 * the view's success callback takes no arguments.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.requestparam.UserEnterParam;

public class UserEnterContract {

    public interface View extends BaseView {
        void enterApplySuccess();
    }

    public interface Presenter extends BasePresenter<UserEnterContract.View> {
        void doEnterApply(UserEnterParam param);
    }
}
