/*
 * Declares the View and Presenter pair for order statuses: getOrderStatus takes no arguments, and
 * the view receives a list of OrderStatusResponse, the element type TimeOutConfigContract also
 * uses.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.OrderStatusResponse;

import java.util.List;

public class OrderStatusContract {
    public interface View extends BaseView {
        void showOrderStatus(List<OrderStatusResponse> response);
    }

    public interface Presenter extends BasePresenter<OrderStatusContract.View> {
        void getOrderStatus();
    }
}
