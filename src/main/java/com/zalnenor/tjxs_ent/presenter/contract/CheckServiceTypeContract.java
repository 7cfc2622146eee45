/*
 * Pairs a check over a list of service ids with onCheckResult, whose list elements are typed only
 * as Object.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

import java.util.List;

public class CheckServiceTypeContract {
    public interface Presenter extends BasePresenter<View> {

        void checkService2SetStartWorkTime(List<Long> serviceIds);
    }

    public interface View extends BaseView {
        void onCheckResult(List<Object> data);
    }
}
