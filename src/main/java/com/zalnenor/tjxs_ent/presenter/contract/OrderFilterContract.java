/*
 * Declares the View and Presenter pair for order filter parameters: getOrderParam takes no
 * arguments, and the view receives one OrderFilterResponse through setOrderFilterParam.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.OrderFilterResponse;

public class OrderFilterContract {
    public interface View extends BaseView {
        void setOrderFilterParam(OrderFilterResponse response);
    }

    public interface Presenter extends BasePresenter<OrderFilterContract.View> {
        void getOrderParam();
    }
}
