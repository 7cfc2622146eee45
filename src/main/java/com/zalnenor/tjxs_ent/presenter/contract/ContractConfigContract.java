/*
 * Pairs a request for a contract's configuration, chosen by contract id and an int type, with
 * showContractConfig, which receives the ContractConfigResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.ContractConfigResponse;

public class ContractConfigContract {

    public interface  Presenter extends BasePresenter<View>{
        void getContractConfig(long contractId, int type);
    }

    public interface View extends BaseView {
        void showContractConfig(ContractConfigResponse data);
    }
}
