/*
 * Presenter for InvoiceOrdersContract that only stores the injected Activity and HttpManager. It
 * declares no request methods of its own, so everything beyond keeping these two references comes
 * from BasePresenterImpl.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.presenter.contract.InvoiceOrdersContract;

import javax.inject.Inject;

/**
 * 发票申请订单列表
 */

public class InvoiceOrdersPresenterImpl extends BasePresenterImpl<InvoiceOrdersContract.View> implements
        InvoiceOrdersContract.Presenter {

    private Activity activity;
    private HttpManager manager;

    @Inject
    public InvoiceOrdersPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }


}
