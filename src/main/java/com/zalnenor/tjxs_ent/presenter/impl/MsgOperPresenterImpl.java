/*
 * Sends share and praise actions for an article to the server and reports the server's message
 * back to a MsgOperContract view. Both methods wrap their arguments in a request parameter object,
 * then compose RxUtils.handleBaseResult followed by rxSchedulerHelper. Each subscribes a
 * BaseSubscriber that passes either the response message or the RxException to mView, and skips
 * the call when mView is null.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.MsgPraiseParam;
import com.zalnenor.tjxs_ent.http.model.requestparam.MsgShareParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.MsgOperContract;

import javax.inject.Inject;

public class MsgOperPresenterImpl extends BasePresenterImpl<MsgOperContract.View> implements MsgOperContract.Presenter {
    private HttpManager manager;

    @Inject
    public MsgOperPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doSubmitShareMsg(long id, int shareChannel) {
        // id and shareChannel travel together in one MsgShareParam body. shareChannel is passed
        // through with no range check here.
        manager.getGsonHttpApi().ARTICLE_SHARE(new MsgShareParam(id, shareChannel))
                .compose(RxUtils.<BaseResponse<Object>>handleBaseResult())
                .compose(RxUtils.<BaseResponse<Object>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.doSubmitShareSuccess(response.getMsg());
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
    public void doSubmitPraiseMsg(long id) {
        // Same flow as doSubmitShareMsg, but only the id goes into a MsgPraiseParam. On success
        // the server's message string goes to doSubmitPraiseSuccess.
        manager.getGsonHttpApi().ARTICLE_PRAISE(new MsgPraiseParam(id))
                .compose(RxUtils.<BaseResponse<Object>>handleBaseResult())
                .compose(RxUtils.<BaseResponse<Object>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (mView != null) {
                            mView.doSubmitPraiseSuccess(response.getMsg());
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
