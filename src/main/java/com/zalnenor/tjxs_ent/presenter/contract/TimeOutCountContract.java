/*
 * Declares the View and Presenter pair for counting time-out orders; the count arrives as a boxed
 * Integer, so the view must allow for null.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class TimeOutCountContract {
    public interface View extends BaseView {
        void showTimeOutOrdersCount(Integer response);
    }

    public interface Presenter extends BasePresenter<TimeOutCountContract.View> {
        void getTimeOutOrdersCount();
    }
}
