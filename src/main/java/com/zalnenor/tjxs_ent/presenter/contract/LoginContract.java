/*
 * Pairs logging in with an account and password string with loginSuccess, which carries no data.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class LoginContract {
    public interface Presenter extends BasePresenter<View>{
        void doLogin(String account,String password);
    }
    public interface View extends BaseView{
        void loginSuccess();
    }
}
