/*
 * Declares the View and Presenter pair for requesting a Vcode with a phone String and an int type;
 * the view receives one VCodeResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.VCodeResponse;

public class VCodeContract {
    public interface View extends BaseView {
        void getVcodeSuccess(VCodeResponse response);
    }

    public interface Presenter extends BasePresenter<VCodeContract.View> {
        void getVcode(String phone, int type);
    }
}
