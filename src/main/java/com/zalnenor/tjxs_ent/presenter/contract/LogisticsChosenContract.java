/*
 * Pairs a parameterless request with setLogisticsData, which receives a list of LogisticRespons
 * entries.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.LogisticRespons;

import java.util.List;

public class LogisticsChosenContract {
    public interface Presenter extends BasePresenter<View> {
        void getLogisticsResponse();
    }

    public interface View extends BaseView {
        void setLogisticsData(List<LogisticRespons> respons);
    }
}
