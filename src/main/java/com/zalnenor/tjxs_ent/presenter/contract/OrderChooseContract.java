/*
 * Declares the View and Presenter pair for the order choose list: getOrderList takes no arguments,
 * and the view receives a list of InvoiceOrderChooseBean entries.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceOrderChooseBean;

import java.util.List;

public class OrderChooseContract {
    public interface View extends BaseView{

        void setOrderList(List<InvoiceOrderChooseBean> response);


    }

    public interface Presenter extends BasePresenter<OrderChooseContract.View>{

        void getOrderList();

    }
}
