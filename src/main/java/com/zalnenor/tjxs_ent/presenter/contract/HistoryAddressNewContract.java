/*
 * Pairs a paged history-address request, filtered by an address string, with showHistoryAddress,
 * which receives an AddressHistoryResponse. HistoryAddressContact declares a separate
 * keyword-based variant.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.AddressHistoryResponse;

public class HistoryAddressNewContract {

    public interface Presenter extends BasePresenter<View> {
        void getHistoryAddress(int page, String address);
    }

    public interface View extends BaseView {
        void showHistoryAddress(AddressHistoryResponse data);
    }
}
