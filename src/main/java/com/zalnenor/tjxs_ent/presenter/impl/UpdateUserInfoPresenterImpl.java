/*
 * Sends profile updates and loads enterprise info for the view. doUpdateUserInfo sends the
 * parameters and, on success, merges the new name and avatar into the locally saved user before
 * notifying the view. getEntInfo passes the server response straight to the view and changes no
 * local state. Both report failures through showError only when a view is attached.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.text.TextUtils;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.model.requestparam.UpdateUserInfoParam;
import com.zalnenor.tjxs_ent.http.model.response.EntResponse;
import com.zalnenor.tjxs_ent.http.model.response.UpdateUsrInfoResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.UpdateUserInfoContract;

import javax.inject.Inject;

public class UpdateUserInfoPresenterImpl extends BasePresenterImpl<UpdateUserInfoContract.View> implements UpdateUserInfoContract.Presenter {

    private HttpManager manager;

    @Inject
    public UpdateUserInfoPresenterImpl(HttpManager httpManager) {
        this.manager=httpManager;
    }

    @Override
    public void doUpdateUserInfo(final UpdateUserInfoParam param) {
        manager.getGsonHttpApi().UPDATE_USER_INFO(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<UpdateUsrInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUsrInfoResponse response) {
                        EntUserInfo userInfo=EntUserMgr.getInstance().getEntUser();
                        // The name comes from the request that was sent, not from the response.
                        userInfo.setName(param.getName());
                        // The avatar is replaced only when the response carries a non-empty one,
                        // so an update without a new avatar keeps the old value.
                        if(!TextUtils.isEmpty(response.getEntUser().getAvatar())){
                            userInfo.setAvatar(response.getEntUser().getAvatar());
                        }
                        // The record is saved before the view is told, so a view that rereads the
                        // user manager sees the new values.
                        EntUserMgr.getInstance().saveUser(userInfo);
                        if(mView!=null){
                            mView.updateSuccess();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView!=null){
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void getEntInfo(String uid) {
        manager.getGsonHttpApi().ENT_INFO(uid)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<EntResponse>() {
                    @Override
                    public void onSuccess(EntResponse entResponse) {
                        if(mView!=null){
                            mView.setEntInfo(entResponse);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mView!=null){
                            mView.showError(e);
                        }
                    }
                });

    }
}
