/*
 * Declares the View and Presenter pair for previewing an order built from a ReleaseParam, plus a
 * separate no-argument request for start work time delivered as a StartWorkTimeResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import android.support.annotation.NonNull;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;
import com.zalnenor.tjxs_ent.http.model.response.StartWorkTimeResponse;

public class OrderPreviewContract {

    public interface View extends BaseView {
        void onPreviewSuccess(@NonNull OrderDetResponse orderPreview);

        void setStartWorkTime(StartWorkTimeResponse response);
    }

    public interface Presenter extends BasePresenter<OrderPreviewContract.View> {
        void doOrderPreview(@NonNull ReleaseParam param);

        void getStartWorkTimeResponse();
    }
}
