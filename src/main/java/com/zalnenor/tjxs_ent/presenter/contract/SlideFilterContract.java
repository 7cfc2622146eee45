/*
 * Declares the View and Presenter pair for slide filter data: the view receives a list of
 * CategoryResp, unlike OrderFilterContract, whose same-named method takes an OrderFilterResponse.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResp;

import java.util.List;

public class SlideFilterContract {
    public interface View extends BaseView {
        void setOrderFilterParam(List<CategoryResp> response);
    }

    public interface Presenter extends BasePresenter<SlideFilterContract.View> {
        void getOrderFilterParam();
    }
}
