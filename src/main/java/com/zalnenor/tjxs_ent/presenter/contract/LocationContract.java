/*
 * Declares one location request, startLocation, with two View outcomes: onLocationSuccess receives
 * the AMapLocation result and onLocationFailed receives a String.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.amap.api.location.AMapLocation;
import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class LocationContract {
    public interface Presenter extends BasePresenter<View> {
        void startLocation();

    }

    public interface View extends BaseView {
        void onLocationSuccess(AMapLocation aMapLocation);

        void onLocationFailed(String event);

    }
}
