/*
 * Declares the View and Presenter pair for an order's complaints: getOrderComplains takes a long
 * id, and the view receives an ArrayList of ComplainsBean, a concrete list type.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.ComplainsBean;

import java.util.ArrayList;

public class OrderComplainsContract {
    public interface View extends BaseView {
        void showOrderComplains(ArrayList<ComplainsBean> response);
    }

    public interface Presenter extends BasePresenter<OrderComplainsContract.View> {
        void getOrderComplains(long id);
    }
}
