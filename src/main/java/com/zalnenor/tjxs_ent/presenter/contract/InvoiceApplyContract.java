/*
 * Declares loading the latest invoice data, which is delivered to setLatestData as an
 * InvoiceLatestMsg. Submitting an InvoiceApplyParam is confirmed by appluSuccess, which carries no
 * data.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.requestparam.InvoiceApplyParam;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceLatestMsg;

public class InvoiceApplyContract {
    public interface Presenter extends BasePresenter<View> {
        void getLatestMsg();

        void invoiceApply(InvoiceApplyParam param);
    }

    public interface View extends BaseView {
        void setLatestData(InvoiceLatestMsg datas);

        void appluSuccess();
    }
}
