/*
 * Presenter that submits a ReleaseParam to the ORDER_BUILD endpoint through the injected
 * HttpManager and hands the resulting OrderContinueResponse, or the RxException on failure, to the
 * attached view. The request goes through RxUtils.handleResult and then rxSchedulerHelper, and
 * nothing is stored between calls.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;
import com.zalnenor.tjxs_ent.http.model.response.OrderContinueResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ReleaseRqContract;

import javax.inject.Inject;

public class ReleaseRqPresenterImpl extends BasePresenterImpl<ReleaseRqContract.View>
        implements ReleaseRqContract.Presenter {

    private HttpManager manager;

    @Inject
    public ReleaseRqPresenterImpl(HttpManager httpManager) {
        this.manager = httpManager;
    }

    @Override
    public void releaseOrder(final ReleaseParam param) {
        // The param is sent as given, with no checks here, and both callbacks do nothing once no
        // view is attached.
        manager.getGsonHttpApi().ORDER_BUILD(param)
                .compose(RxUtils.<OrderContinueResponse>handleResult())
                .compose(RxUtils.<OrderContinueResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<OrderContinueResponse>() {
                    @Override
                    public void onSuccess(OrderContinueResponse data) {
                        if (mView != null) {
                            mView.releaseSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                });
    }
}
