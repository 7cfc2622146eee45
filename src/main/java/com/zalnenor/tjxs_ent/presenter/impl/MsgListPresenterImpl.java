/*
 * Loads and deletes message-list data for a MsgListContract view through the Gson API that the
 * injected HttpManager exposes. Each public method builds one request Observable, composes
 * RxUtils.handleResult and then RxUtils.rxSchedulerHelper, and subscribes a BaseSubscriber whose
 * onSuccess or onFailed passes the outcome to mView. The methods share no state except the manager
 * and the inherited view reference, and can be called in any order. Each callback checks mView for
 * null before using it, so a response that arrives while no view is set is ignored.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.DeletePushMsgParam;
import com.zalnenor.tjxs_ent.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs_ent.http.model.response.MsgListResponse;
import com.zalnenor.tjxs_ent.http.model.response.PushHistoryResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.MsgListContract;

import javax.inject.Inject;

public class MsgListPresenterImpl extends BasePresenterImpl<MsgListContract.View> implements MsgListContract.Presenter {
    /**
     * Set once by the injected constructor; each request method reaches its endpoint through
     * getGsonHttpApi() on it.
     */
    private HttpManager manager;

    @Inject
    public MsgListPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    /**
     * Fetches one page of articles for typeId. The page size is fixed by the literal 10 passed as
     * the third argument. typeId is passed on unchecked, including null. On success showMsgList
     * receives the MsgListResponse that comes out of handleResult.
     */
    @Override
    public void getMsgList(Long typeId, int page) {
        manager.getGsonHttpApi().ARTICLE_ARTICLES(typeId, page, 10)
                .compose(RxUtils.<MsgListResponse>handleResult())
                .compose(RxUtils.<MsgListResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<MsgListResponse>() {
                    @Override
                    public void onSuccess(MsgListResponse msgListBean) {
                        if (mView != null) {
                            mView.showMsgList(msgListBean);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) {
                            // Unlike the other methods here, this one wraps the failure before it
                            // reaches showError: it builds a new RxException from the original
                            // exception and the "/article/articles" path string.
                            mView.showError(new RxException(e, "/article/articles"));
                        }
                    }
                });
    }

    /**
     * Loads one article by id. position is never sent to the server. It is captured, which is why
     * it is final, so that showMsgDetail can tell the view which row the detail belongs to.
     */
    @Override
    public void getMsgDetail(final int position, long id) {
        manager.getGsonHttpApi().ARTICLE_ARTICLE(id)
                .compose(RxUtils.<MsgDetailResponse>handleResult())
                .compose(RxUtils.<MsgDetailResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<MsgDetailResponse>() {
                    @Override
                    public void onSuccess(MsgDetailResponse msgDetailBean) {
                        if (mView != null) {
                            mView.showMsgDetail(position, msgDetailBean);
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

    /**
     * Follows the same paging pattern as getMsgList with a fixed size of 10, but calls
     * PUSH_HISTORY with an int type. The original exception goes to showError without wrapping.
     */
    @Override
    public void getPushHistory(int type, int page) {
        manager.getGsonHttpApi().PUSH_HISTORY(type, page, 10)
                .compose(RxUtils.<PushHistoryResponse>handleResult())
                .compose(RxUtils.<PushHistoryResponse>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<PushHistoryResponse>() {
                    @Override
                    public void onSuccess(PushHistoryResponse pushListBean) {
                        if (mView != null) {
                            mView.showPushHistory(pushListBean);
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

    /**
     * Deletes one push record by wrapping id in DeletePushMsgParam. The response is typed Object
     * and its value is not used; only reaching onSuccess matters. position is passed back so the
     * view can act on that row.
     */
    @Override
    public void deletePush(long id, final int position) {
        manager.getGsonHttpApi().PUSH_HISTORY_DEL(new DeletePushMsgParam(id))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if(mView != null){
                            mView.pushDeleteSuccess(position);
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

    /**
     * Mirrors deletePush but calls ARTICLE_DEL. It reuses DeletePushMsgParam to carry the id and
     * reports success through the same pushDeleteSuccess callback, passing the caller's position.
     */
    @Override
    public void deleteArticle(long id, final int position) {
        manager.getGsonHttpApi().ARTICLE_DEL(new DeletePushMsgParam(id))
                .compose(RxUtils.<Object>handleResult())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        if(mView != null){
                            mView.pushDeleteSuccess(position);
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
