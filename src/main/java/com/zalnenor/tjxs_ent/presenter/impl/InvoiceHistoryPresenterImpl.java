/*
 * Fetches one page of invoice history and hands the result or the error to the attached view.
 * getInvoiceHistory sends the request through the injected HttpManager. The reply is unwrapped by
 * RxUtils.handleResult and then threaded by rxSchedulerHelper. A BaseSubscriber then forwards it
 * to the view.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceHistoryResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.InvoiceHistoryContract;

import javax.inject.Inject;

/**
 * 查看发票
 */

public class InvoiceHistoryPresenterImpl extends BasePresenterImpl<InvoiceHistoryContract.View> implements
        InvoiceHistoryContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public InvoiceHistoryPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void getInvoiceHistory(int page) {
        // The page size is fixed at 10, so the caller chooses only which page to load.
        // handleResult runs before rxSchedulerHelper, so the view receives the unwrapped
        // InvoiceHistoryResponse rather than the raw reply.
        manager.getGsonHttpApi().INVOICE_HISTORY(page, 10)
                .compose(RxUtils.<InvoiceHistoryResponse>handleResult())
                .compose(RxUtils.<InvoiceHistoryResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<InvoiceHistoryResponse>() {
                    @Override
                    public void onSuccess(InvoiceHistoryResponse invoiceHistoryResponse) {
                        // mView may be null if the view was detached while the request was in
                        // flight, so the reply is dropped instead of dereferencing null.
                        if (mView != null) {
                            mView.setInvoiceHistoryData(invoiceHistoryResponse);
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
