/*
 * Pairs a trace request keyed by the orderSn and logisticId strings with setTraceData, which
 * receives a LogisticTraceResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.LogisticTraceResponse;

public class LogisticStatusContract {
    public interface Presenter extends BasePresenter<View> {
        void getTraceData(String orderSn,String logisticId);
    }

    public interface View extends BaseView {
        void setTraceData(LogisticTraceResponse data);
    }
}
