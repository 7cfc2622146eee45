/*
 * Loads a page of contracts filtered by status and passes it to the view. getContractList sends
 * status, page and a fixed size to the API, runs the result through RxUtils.handleResult and
 * rxSchedulerHelper, and forwards success or failure to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.ContractListResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ContractListContract;

import javax.inject.Inject;

public class ContractListPresenterImpl extends BasePresenterImpl<ContractListContract.View> implements ContractListContract.Presenter {

    private HttpManager manager;

    @Inject
    public ContractListPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getContractList(int status, int page) {
        // The page size is fixed at 10, and status is passed through unchanged.
        manager.getGsonHttpApi().ENT_CONTRACT_LIST(status, page, 10)
                .compose(RxUtils.<ContractListResponse>handleResult())
                .compose(RxUtils.<ContractListResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ContractListResponse>() {
                    @Override
                    public void onSuccess(ContractListResponse response) {
                        // Results that arrive while mView is null are dropped, for both success
                        // and failure.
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
