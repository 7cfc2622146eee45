/*
 * Changes the account password. The old and new passwords are each encrypted with RsaUtil's public
 * key and sent in one request. On success, the locally saved user record gets the new password and
 * the view receives the server's message. A failure leaves the local record unchanged and passes
 * the error to the view.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.ResetPwdParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.UpdatePwdContract;
import com.zalnenor.tjxs_ent.utils.RsaUtil;

import javax.inject.Inject;

public class UpdatePwdPresenterImpl extends BasePresenterImpl<UpdatePwdContract.View> implements UpdatePwdContract.Presenter {

    private HttpManager manager;

    @Inject
    public UpdatePwdPresenterImpl(HttpManager httpManager) {
        this.manager=httpManager;
    }


    @Override
    public void doChangePwd(String tel,String oldPwd, final String newPwd) {
        // tel goes in unchanged; only the two passwords are encrypted.
        ResetPwdParam resetPwdParam=new ResetPwdParam(tel,
                RsaUtil.encryptByPublicKey(oldPwd),RsaUtil.encryptByPublicKey(newPwd));
        manager.getGsonHttpApi().UPDATE_PWD(resetPwdParam)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        // The saved record gets the plain newPwd, not the encrypted value sent to
                        // the server, and it is written only after the server accepts the change.
                        EntUserInfo userInfo=EntUserMgr.getInstance().getEntUser();
                        userInfo.setPassword(newPwd);
                        EntUserMgr.getInstance().saveUser(userInfo);
                        if(mView!=null){
                            mView.doChangeSuccess(objectBaseResponse.getMsg());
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
