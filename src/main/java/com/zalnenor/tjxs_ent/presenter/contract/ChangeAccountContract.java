/*
 * Pairs a request taking the old and new account strings with the View callback
 * onChangeAccountSuccess, which receives a String result.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class ChangeAccountContract {
    public interface Presenter extends BasePresenter<View> {
        void doChangeAccount(String oldAccount,String newAccount);
    }

    public interface View extends BaseView {
        void onChangeAccountSuccess(String result);
    }
}
