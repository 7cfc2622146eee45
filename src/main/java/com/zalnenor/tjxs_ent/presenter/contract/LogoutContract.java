/*
 * Pairs logging out a user identified by a long id with loginoutSuccess, which receives a String.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class LogoutContract {
    public interface Presenter extends BasePresenter<View> {
        void doLogout(long userId);
    }

    public interface View extends BaseView {
        void loginoutSuccess(String data);
    }
}
