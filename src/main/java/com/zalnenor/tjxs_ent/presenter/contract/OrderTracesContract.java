/*
 * Declares the View and Presenter pair for an order's traces, loaded by long id into a list of
 * OrderProgressResponse; a second request takes a long eng, and the view's showEngNumber takes a
 * String phone.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.OrderProgressResponse;

import java.util.List;

public class OrderTracesContract {
    public interface View extends BaseView {
        void showOrderTraces(List<OrderProgressResponse> response);

        void showEngNumber(String phone);
    }

    public interface Presenter extends BasePresenter<OrderTracesContract.View> {
        void getOrderTraces(long id);

        void contactEng(long eng);
    }
}
