/*
 * Pairs a parameterless ads request with the View callback showBaseAds, which receives a list of
 * BaseAdsResponse.DataBean items rather than the whole response.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.BaseAdsResponse;

import java.util.List;

public class BaseAdsContract {
    public interface Presenter extends BasePresenter<View> {
        void getBaseAds();
    }

    public interface View extends BaseView {
        void showBaseAds(List<BaseAdsResponse.DataBean> list);
    }
}
