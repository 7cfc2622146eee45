/*
 * Loads one page of address history for a brand and shows it in the attached view.
 * getHistoryAddress passes the page and brand to the ADDRESS_HISTORY call with a fixed page size.
 * It then hands the resulting AddressHistoryResponse, or the failure, to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.AddressHistoryResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.HistoryAddressNewContract;

import javax.inject.Inject;

public class HistoryAddressNewPresenterImpl extends BasePresenterImpl<HistoryAddressNewContract.View> implements HistoryAddressNewContract.Presenter {
    private HttpManager manager;

    @Inject
    public HistoryAddressNewPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getHistoryAddress(int page, String brand) {
        // The page size is always 10, so a call with page 2 and brand b sends ADDRESS_HISTORY(2,
        // 10, b). The caller chooses only the page number and the brand.
        manager.getGsonHttpApi()
                .ADDRESS_HISTORY(page, 10, brand)
                .compose(RxUtils.<AddressHistoryResponse>handleResult())
                .compose(RxUtils.<AddressHistoryResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<AddressHistoryResponse>() {
                    @Override
                    public void onSuccess(AddressHistoryResponse response) {
                        // mView is checked before use because the view may be cleared before the
                        // response arrives.
                        if (mView != null) {
                            mView.showHistoryAddress(response);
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
