/*
 * Pairs a request for one page of invoice history with setInvoiceHistoryData, which receives an
 * InvoiceHistoryResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceHistoryResponse;

public class InvoiceHistoryContract {
    public interface Presenter extends BasePresenter<View> {
        void getInvoiceHistory(int page);
    }

    public interface View extends BaseView {
        void setInvoiceHistoryData(InvoiceHistoryResponse datas);
    }
}
