/*
 * Pairs a request for one invoice by its long id with setInvoiceData, which receives the
 * InvoiceDetResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceDetResponse;

public class InvoiceDetContract {
    public interface Presenter extends BasePresenter<View> {
        void getInvoiceData(long invoiceId);
    }

    public interface View extends BaseView {
        void setInvoiceData(InvoiceDetResponse data);
    }
}
