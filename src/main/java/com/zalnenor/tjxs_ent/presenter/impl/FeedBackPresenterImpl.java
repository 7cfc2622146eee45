/*
 * Sends the user's feedback text to the server and reports the outcome to the view.
 * doFeedBackSubmit tags the content with the uid of the user stored in EntUserMgr, posts it
 * through the HTTP API, and passes either the server's message or the failure to mView.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.FeedBackParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.FeedBackContract;

import javax.inject.Inject;

public class FeedBackPresenterImpl extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {

    private HttpManager manager;

    @Inject
    public FeedBackPresenterImpl(HttpManager manager){
        this.manager = manager;
    }

    @Override
    public void doFeedBackSubmit(String content){
        // The uid is read from the EntUserMgr singleton at call time, so a user must already be
        // stored there. If getEntUser returned null, getUid would throw here before any request is
        // sent.
        FeedBackParam param = new FeedBackParam(EntUserMgr.getInstance().getEntUser().getUid(),content);
        // handleBaseResult keeps the whole BaseResponse as the item type, so onSuccess can still
        // read the server message with getMsg.
        manager.getGsonHttpApi().USER_FEEDBACK_SUBMIT(param)
                .compose(RxUtils.<BaseResponse<Object>>handleBaseResult())
                .compose(RxUtils.<BaseResponse<Object>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // mView is checked in each callback because the view may be gone when the
                        // reply arrives; in that case the message is dropped.
                        if (mView != null) {
                            mView.onFeedBackSuccess(response.getMsg());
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
