/*
 * Loads the details of one invoice by its numeric id and shows them in the attached view.
 * getInvoiceData sends the id through the HTTP API and the RxUtils transformers. It then hands the
 * InvoiceDetResponse, or the failure, to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceDetResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.InvoiceDetContract;

import javax.inject.Inject;

public class InvoiceDetPresenterImpl extends BasePresenterImpl<InvoiceDetContract.View> implements InvoiceDetContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public InvoiceDetPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getInvoiceData(long id) {
        // The long id is passed to INVOICE_DETAIL unchanged. handleResult is typed so that the
        // subscriber receives an InvoiceDetResponse.
        manager.getGsonHttpApi()
                .INVOICE_DETAIL(id)
                .compose(RxUtils.<InvoiceDetResponse>handleResult())
                .compose(RxUtils.<InvoiceDetResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<InvoiceDetResponse>() {
                    @Override
                    public void onSuccess(InvoiceDetResponse invoiceDetResponse) {
                        // mView is checked because the view may be gone by the time the detail
                        // arrives; the result is then dropped.
                        if (mView != null) {
                            mView.setInvoiceData(invoiceDetResponse);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }

}
