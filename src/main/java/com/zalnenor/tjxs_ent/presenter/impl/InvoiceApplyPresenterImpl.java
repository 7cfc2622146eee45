/*
 * Handles two independent invoice requests for the attached view. invoiceApply submits an
 * InvoiceApplyParam and signals success with no data, and getLatestMsg fetches an InvoiceLatestMsg
 * to fill the view. Both calls go through the same RxUtils transformers and report failures
 * through mView.showError. They share no state beyond the manager and the view.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.InvoiceApplyParam;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceLatestMsg;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.InvoiceApplyContract;

import javax.inject.Inject;

public class InvoiceApplyPresenterImpl extends BasePresenterImpl<InvoiceApplyContract.View> implements InvoiceApplyContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public InvoiceApplyPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }


    @Override
    public void invoiceApply(InvoiceApplyParam param) {
        // The param is passed through unchanged. The transformers are inferred here without
        // explicit types, and the result is received as a plain Object.
        manager.getGsonHttpApi()
                .INVOICE_APPLY(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.appluSuccess();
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

    @Override
    public void getLatestMsg() {
        // Built the same way as invoiceApply, but the result is typed as InvoiceLatestMsg and
        // passed on to the view.
        manager.getGsonHttpApi()
                .INVOICE_LATEST()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<InvoiceLatestMsg>() {
                    @Override
                    public void onSuccess(InvoiceLatestMsg invoiceLatestMsg) {
                        // Each callback checks mView, because the view may have been cleared
                        // before the reply arrives.
                        if (mView != null) {
                            mView.setLatestData(invoiceLatestMsg);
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
