/*
 * Requests history address data, keyed by an id and a size, and delivers it to the attached view.
 * getHistoryAddressData forwards both values unchanged to the HISTORY_ADDRESS call. The
 * HisAddressWrapper it produces, or the failure, is then passed to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.HisAddressWrapper;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.HistoryAddressContact;

import javax.inject.Inject;

public class HistoryAddressPresenterImpl extends BasePresenterImpl<HistoryAddressContact.View> implements HistoryAddressContact.Presenter {
    private HttpManager manager;

    @Inject
    public HistoryAddressPresenterImpl(HttpManager httpManager) {
        this.manager = httpManager;
    }

    @Override
    public void getHistoryAddressData(String maxOrMinId, int size) {
        // The id string and size go to the API as given, with no check here, so any range or
        // empty-value rules are left to the server.
        manager.getGsonHttpApi()
                .HISTORY_ADDRESS(maxOrMinId, size)
                .compose(RxUtils.<HisAddressWrapper>handleResult())
                .compose(RxUtils.<HisAddressWrapper>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<HisAddressWrapper>() {
                    @Override
                    public void onSuccess(HisAddressWrapper response) {
                        // mView may have become null by the time the response arrives, so the data
                        // is dropped rather than delivered.
                        if (mView != null) {
                            mView.setHistoryData(response);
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
