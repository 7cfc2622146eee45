/*
 * Pairs a presenter request, addTrace with a TraceParam, with the View callback addTraceSuccess,
 * which carries no data.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.requestparam.TraceParam;

public class AddAppealContract {
    public interface Presenter extends BasePresenter<View> {
        void addTrace(TraceParam traceParam);
    }

    public interface View extends BaseView {
        void addTraceSuccess();
    }
}
