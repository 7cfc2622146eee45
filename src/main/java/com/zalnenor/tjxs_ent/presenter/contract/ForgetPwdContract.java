/*
 * Pairs a password change taking the phone, verCode and newPwd strings with doChangeSuccess, which
 * carries no data.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class ForgetPwdContract {
    public interface Presenter extends BasePresenter<View> {
        void doChangePwd(String phone,String verCode,String newPwd);
    }

    public interface View extends BaseView {
        void doChangeSuccess();
    }
}
