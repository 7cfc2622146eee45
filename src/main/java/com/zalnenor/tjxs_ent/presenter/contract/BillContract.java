/*
 * Declares two bill requests and their View callbacks. getEntDet feeds showEntDet, and
 * getContractList, filtered by a month Date and an int type, feeds showContractList.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.BillEntContractListResponse;
import com.zalnenor.tjxs_ent.http.model.response.BillEntDetResponse;

import java.util.Date;

public class BillContract {
    public interface Presenter extends BasePresenter<View> {
        void getEntDet();

        void getContractList(Date month, int type);
    }

    public interface View extends BaseView {
        void showEntDet(BillEntDetResponse data);

        void showContractList(BillEntContractListResponse data);
    }
}
