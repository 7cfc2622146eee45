/*
 * Pairs a history-address request, taking a keyword and an int startId, with setHistoryData, which
 * receives a HisAddressWrapper.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.HisAddressWrapper;

public class HistoryAddressContact {
    public interface Presenter extends BasePresenter<View> {
        void getHistoryAddressData(String keyword, int startId);
    }

    public interface View extends BaseView {
        void setHistoryData(HisAddressWrapper startAddressWrapper);
    }
}
