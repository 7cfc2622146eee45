/*
 * Declares the View and Presenter pair whose request takes id, repair and step longs and hands the
 * view a plain String.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class RepairRecodeContract {

    public interface View extends BaseView{
        void setRecodeData(String s);
    }

    public interface Presenter extends BasePresenter<RepairRecodeContract.View>{
        void getRecodeData(long id,long repair,long step);
    }
}
