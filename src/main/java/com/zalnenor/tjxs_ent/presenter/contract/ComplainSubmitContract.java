/*
 * Pairs submitting a ComplainSubmitParam with onComplainSubmit. It is the only contract here whose
 * View receives the whole BaseResponse wrapper, around ComplainSubmitResponse, rather than just
 * the data.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.ComplainSubmitParam;
import com.zalnenor.tjxs_ent.http.model.response.ComplainSubmitResponse;

public class ComplainSubmitContract {

    public interface Presenter extends BasePresenter<View> {
        void doSubmitComplain(ComplainSubmitParam param);
    }

    public interface View extends BaseView {
        void onComplainSubmit(BaseResponse<ComplainSubmitResponse> response);
    }
}
