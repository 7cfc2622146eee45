/*
 * Declares the View and Presenter pair that loads one order's OrderDetResponse by long id and
 * hands it to the view through showOrderDet.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.OrderDetResponse;

public class OrderDetContract {
    public interface View extends BaseView {
        void showOrderDet(OrderDetResponse orderDetResponse);
    }

    public interface Presenter extends BasePresenter<OrderDetContract.View> {
        void getOrderDet(long id);
    }
}
