/*
 * Loads the full list of article categories for a MsgTypesContract view in one request, with no
 * arguments or paging. The result passes through RxUtils.handleResult, which yields the
 * List<MsgTypeResponse> payload, and then rxSchedulerHelper. It then goes to showMsgTypeList, or
 * the RxException goes unchanged to showError. Both are skipped when mView is null.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.MsgTypeResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.MsgTypesContract;

import java.util.List;

import javax.inject.Inject;

public class MsgTypesPresenterImpl extends BasePresenterImpl<MsgTypesContract.View> implements MsgTypesContract.Presenter {
    /**
     * Injected once; its getGsonHttpApi() supplies the ARTICLE_CATEGORIES call used by
     * getMsgTypes.
     */
    private HttpManager manager;

    @Inject
    public MsgTypesPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getMsgTypes() {
        manager.getGsonHttpApi().ARTICLE_CATEGORIES()
                .compose(RxUtils.<List<MsgTypeResponse>>handleResult())
                .compose(RxUtils.<List<MsgTypeResponse>>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<List<MsgTypeResponse>>() {
                    @Override
                    public void onSuccess(List<MsgTypeResponse> msgTypeBeans) {
                        if (mView != null) {
                            mView.showMsgTypeList(msgTypeBeans);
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
