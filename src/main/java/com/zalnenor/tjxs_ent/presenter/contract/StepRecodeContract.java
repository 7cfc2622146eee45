/*
 * Declares the View and Presenter pair that takes the same three longs as RepairRecodeContract but
 * hands the view a RepairStep instead of a String.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.RepairStep;

public class StepRecodeContract {
    public interface View extends BaseView{
        void setStepData(RepairStep s);
    }

    public interface Presenter extends BasePresenter<StepRecodeContract.View>{
        void getStepData(long id,long repair,long step);
    }
}
