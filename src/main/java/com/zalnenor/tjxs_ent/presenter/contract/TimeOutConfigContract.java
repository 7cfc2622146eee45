/*
 * Declares the View and Presenter pair for time-out config: the request takes no arguments, and
 * the view receives a list of OrderStatusResponse, the type OrderStatusContract also uses.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;

import java.util.List;

public class TimeOutConfigContract {
    public interface View extends BaseView {
        void showTimeOutConfig(List<OrderStatusResponse> response);
    }

    public interface Presenter extends BasePresenter<TimeOutConfigContract.View> {
        void getTimeOutConfig();
    }
}
