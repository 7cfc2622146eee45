/*
 * Declares the View and Presenter pair for static config: getStaticConfig takes an int type, and
 * the view receives one StaticConfigResponse through onStaticConfigSuccess.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.StaticConfigResponse;

public class StaticConfigContract {
    public interface View extends BaseView {
        void onStaticConfigSuccess(StaticConfigResponse response);
    }

    public interface Presenter extends BasePresenter<StaticConfigContract.View> {
        void getStaticConfig(int type);
    }
}
