/*
 * Loads one page of the device list under a contract agreement and passes it to the view.
 * getContractConfig sends contractId and page to the API, runs the result through
 * RxUtils.handleResult and rxSchedulerHelper, and forwards success or an RxException to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.ContractConfigResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ContractConfigContract;

import javax.inject.Inject;

public class ContractConfigPresenterImpl extends BasePresenterImpl<ContractConfigContract.View> implements ContractConfigContract.Presenter {

    private HttpManager manager;

    @Inject
    public ContractConfigPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getContractConfig(long contractId, int page) {
        // The page size is fixed at 10, so callers choose only the page number. Loading more means
        // calling again with the next page.
        manager.getGsonHttpApi().ENT_CONTRACT_AGREEMENT_DEVICE_LIST(contractId, page, 10)
                .compose(RxUtils.<ContractConfigResponse>handleResult())
                .compose(RxUtils.<ContractConfigResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ContractConfigResponse>() {
                    @Override
                    public void onSuccess(ContractConfigResponse response) {
                        // Skips delivery if mView is null when the response arrives; the failure
                        // callback below does the same.
                        if (mView != null) {
                            mView.showContractConfig(response);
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
