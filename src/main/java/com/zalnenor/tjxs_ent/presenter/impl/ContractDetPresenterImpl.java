/*
 * Fetches one page of the agreements for a contract and shows it in the view. getContractDetConfig
 * passes contractId and page to the API, runs the result through RxUtils.handleResult and
 * rxSchedulerHelper, and forwards the outcome to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.ContractDetResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ContractDetContract;

import javax.inject.Inject;

public class ContractDetPresenterImpl extends BasePresenterImpl<ContractDetContract.View> implements ContractDetContract.Presenter {

    private HttpManager manager;

    @Inject
    public ContractDetPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getContractDetConfig(long contractId, int page) {
        // The third argument fixes the page size at 10; only contractId and page come from the
        // caller.
        manager.getGsonHttpApi().ENT_CONTRACT_AGREEMENT_LIST(contractId, page, 10)
                .compose(RxUtils.<ContractDetResponse>handleResult())
                .compose(RxUtils.<ContractDetResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ContractDetResponse>() {
                    @Override
                    public void onSuccess(ContractDetResponse response) {
                        if (mView != null) {
                            mView.showContractDetConfig(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Failures arrive as RxException and go to showError only while mView is
                        // non-null; otherwise they are dropped, as successes are.
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
