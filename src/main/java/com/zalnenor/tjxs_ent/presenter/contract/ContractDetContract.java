/*
 * Pairs a contract detail request, keyed by contract id and an int type, with
 * showContractDetConfig, which receives the ContractDetResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.ContractDetResponse;

public class ContractDetContract {
    public interface Presenter extends BasePresenter<View> {
        void getContractDetConfig(long contractId,int type);
    }

    public interface View extends BaseView {
        void showContractDetConfig(ContractDetResponse data);
    }
}
