/*
 * Declares fetching info by a String id, which is delivered to setEntInfo as an EntResponse.
 * Updating it from an EntInfoUpdateParam is confirmed by updateEntInfoSuccess, which carries no
 * data.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.requestparam.EntInfoUpdateParam;
import com.zalnenor.tjxs_ent.http.model.response.EntResponse;

public class EntInfoContact {
    public interface Presenter extends BasePresenter<View> {
        void getEntInfo(String id);

        void updateEntInfo(EntInfoUpdateParam updateParam);
    }

    public interface View extends BaseView {
        void setEntInfo(EntResponse entInfo);

        void updateEntInfoSuccess();
    }
}
