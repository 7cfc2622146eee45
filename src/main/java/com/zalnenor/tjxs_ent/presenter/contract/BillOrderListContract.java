/*
 * Pairs a paged order-list request with showOrderList. The month is passed as a long here, unlike
 * the Date that BillContract takes, and contractSn is an int.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.BillEntOrderListResponse;

public class BillOrderListContract {

    public interface Presenter extends BasePresenter<View>{
        void getOrderList(long month, long projectId, int page, int contractSn);
    }

    public interface View extends BaseView{
        void showOrderList(BillEntOrderListResponse data);
    }
}
