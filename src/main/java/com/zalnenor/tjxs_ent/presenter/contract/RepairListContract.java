/*
 * Declares the View and Presenter pair for a repair list: getRepairList takes a long id, and the
 * view receives one RepairListWrapper through setRepairList.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.RepairListWrapper;

public class RepairListContract {
    public interface View extends BaseView {
        void setRepairList(RepairListWrapper wrapper);
    }

    public interface Presenter extends BasePresenter<RepairListContract.View> {
        void getRepairList(long id);
    }
}
