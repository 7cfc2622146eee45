/*
 * Declares the View and Presenter pair for releaseOrder, which takes a ReleaseParam; on success
 * the view gets an OrderContinueResponse, the type OrderContinueContract also delivers for pay
 * ways.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.response.OrderContinueResponse;

public class ReleaseRqContract {
    public interface View extends BaseView {
        void releaseSuccess(OrderContinueResponse response);
    }

    public interface Presenter extends BasePresenter<ReleaseRqContract.View> {
        void releaseOrder(ReleaseParam param);
    }
}
