/*
 * Submits a comment for an order and loads an existing comment back for display. evaOrder builds
 * one OrderCommentParam from the order number, three integer values and a text, then sends
 * ORDER_COMMENT; getCommentData sends ORDER_COMMENT_VIEW for an order number. Both requests pass
 * through rxSchedulerHelper, and their results reach the view only while mView is set; either
 * failure goes to showError.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.OrderCommentParam;
import com.zalnenor.tjxs_ent.http.model.response.CommentViewResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.CommentContract;

import javax.inject.Inject;

public class CommentPresenterImpl extends BasePresenterImpl<CommentContract.View>
        implements CommentContract.Presenter {

    private HttpManager manager;

    @Inject
    public CommentPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void evaOrder(long orderNo, int resp, int tech, int atti, String describes) {
        // The arguments go into the param object in the order received; resp, tech and atti are
        // not range-checked and describes is not checked for null or emptiness here.
        OrderCommentParam params = new OrderCommentParam(orderNo, resp, tech, atti, describes);
        // This request uses handleBaseResult rather than handleResult, so onSuccess receives the
        // whole BaseResponse and forwards only its message to evaSuccess.
        manager.getGsonHttpApi().ORDER_COMMENT(params)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> t) {
                        if (mView != null) {
                            mView.evaSuccess(t.getMsg());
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

    @Override
    public void getCommentData(long orderNo) {
        // Uses handleResult, so the success callback receives the typed CommentViewResponse and
        // passes it to showComment unchanged.
        manager.getGsonHttpApi().ORDER_COMMENT_VIEW(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CommentViewResponse>() {
                    @Override
                    public void onSuccess(CommentViewResponse commentViewResponse) {
                        if (mView != null) {
                            mView.showComment(commentViewResponse);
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
