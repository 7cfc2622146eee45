/*
 * Loads billing data through the injected HttpManager and hands each result to the attached view.
 * Both methods build a request from the Gson API, pass it through RxUtils.handleResult and then
 * rxSchedulerHelper, and subscribe with a BaseSubscriber whose success and failure callbacks
 * forward to the view. The view reference mView comes from BasePresenterImpl and is checked for
 * null in every callback, so a result that arrives while no view is set is dropped.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.entlib.utils.DateUtil;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;
import com.zalnenor.tjxs_ent.http.model.response.BillEntDetResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.BillContract;

import java.util.Date;

import javax.inject.Inject;

public class BillPresenterImpl extends BasePresenterImpl<BillContract.View> implements BillContract.Presenter {

    /**
     * Source of the Gson HTTP API for every request in this class; set once by the injecting
     * constructor.
     */
    private HttpManager manager;

    @Inject
    public BillPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getEntDet() {
        manager.getGsonHttpApi().BILL_ENT_DETAIL()
                .compose(RxUtils.handleResult()).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BillEntDetResponse>() {
                    @Override
                    public void onSuccess(BillEntDetResponse response) {
                        if (mView != null) {
                            mView.showEntDet(response);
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
    public void getContractList(Date yearMonth, int pageIndex) {
        // The month is formatted with the pattern yyyyMM, a four-digit year followed by a
        // two-digit month, and the page size is fixed at 10 while pageIndex comes from the caller.
        manager.getGsonHttpApi().BILL_ENT_CONTRACT_LIST(DateUtil.date2String(yearMonth, "yyyyMM"), pageIndex, 10)
                .compose(RxUtils.handleResult()).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BillEntContractListResponse>() {
                    @Override
                    public void onSuccess(BillEntContractListResponse response) {
                        if (mView != null) {
                            mView.showContractList(response);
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
