/*
 * Loads the category configuration for a slide-out filter and passes it to the view.
 * getOrderFilterParam calls CATEGORY_CONFIG with no arguments. The result runs through
 * RxUtils.handleResult and rxSchedulerHelper. The list of CategoryResp goes to
 * setOrderFilterParam, or the RxException goes to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResp;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.SlideFilterContract;

import java.util.List;

import javax.inject.Inject;

public class SlideFilterPresenterImpl extends BasePresenterImpl<SlideFilterContract.View>
        implements SlideFilterContract.Presenter{

    private HttpManager httpManager;

    @Inject
    public SlideFilterPresenterImpl(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    @Override
    public void getOrderFilterParam() {
        httpManager.getGsonHttpApi()
                .CATEGORY_CONFIG()
                .compose(RxUtils.<List<CategoryResp>>handleResult())
                .compose(RxUtils.<List<CategoryResp>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<CategoryResp>>() {
                    @Override
                    public void onSuccess(List<CategoryResp> orderFilterResponse) {
                        // The whole list is passed on as received; the null check only skips
                        // delivery when no view is attached.
                        if (mView != null) mView.setOrderFilterParam(orderFilterResponse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Failures reach the view in the same way, and are dropped silently when
                        // no view is attached.
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
