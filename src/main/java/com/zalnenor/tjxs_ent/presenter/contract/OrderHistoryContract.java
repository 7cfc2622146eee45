/*
 * Declares the View and Presenter pair for paged order history: getOrderHistory takes a page
 * number plus longitude and dimension doubles, and the view gets one OrderHistoryResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.OrderHistoryResponse;

public class OrderHistoryContract {

    public interface View extends BaseView {
        void showOrderHistory(OrderHistoryResponse response);
    }

    public interface Presenter extends BasePresenter<OrderHistoryContract.View> {
        void getOrderHistory(int page,double longitude,double dimension);
    }
}
