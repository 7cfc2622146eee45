/*
 * Declares the View and Presenter pair for loading a page of orders with filters; the view
 * receives one OrderOrdersResponse per request.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.OrderOrdersResponse;

import java.util.List;

public class OrderOrdersContract {

    public interface View extends BaseView {
        void showOrders(OrderOrdersResponse orderOrders);
    }

    public interface Presenter extends BasePresenter<OrderOrdersContract.View> {
        /**
         * page and type are boxed Integer, so they may be passed as null, unlike the primitive
         * size; category and region are Long lists, and label is a String list.
         */
        void loadOrderOrders(Integer page,int size, String longitude,Integer type,
                             List<Long> category,List<Long> region,List<String> label);
    }
}
