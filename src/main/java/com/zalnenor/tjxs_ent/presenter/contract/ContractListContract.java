/*
 * Pairs a paged contract-list request, filtered by an int type, with showContractList, which
 * receives a ContractListResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.ContractListResponse;

public class ContractListContract {
    public interface Presenter extends BasePresenter<View> {
        void getContractList(int page,int type);
    }

    public interface View extends BaseView {
        void showContractList(ContractListResponse datas);
    }
}
