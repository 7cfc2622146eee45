/*
 * Pairs binding a long client id with the View callback onOperSuccess, which receives a String
 * result.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class ClientIdContract {
    public interface Presenter extends BasePresenter<View> {
        void clientIdBind(long clientId);
    }

    public interface View extends BaseView {
        void onOperSuccess(String result);
    }
}
