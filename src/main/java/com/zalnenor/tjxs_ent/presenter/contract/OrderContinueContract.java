/*
 * Declares the View and Presenter pair for an order's pay ways: getOrderPayways takes a long id,
 * and the view receives one OrderContinueResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.OrderContinueResponse;

public class OrderContinueContract {
    public interface View extends BaseView {
        void showOrderPayways(OrderContinueResponse orderContinueResponse);
    }

    public interface Presenter extends BasePresenter<OrderContinueContract.View> {
        void getOrderPayways(long id);
    }
}
