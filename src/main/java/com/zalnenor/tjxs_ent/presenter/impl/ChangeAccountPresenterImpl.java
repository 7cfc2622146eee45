/*
 * Sends a USER_CHANGE_ACCOUNT request built from a mobile string and a vcode string and reports
 * the outcome to the view. The request is sent only when both inputs are present. The response
 * goes through handleBaseResult, so the success callback still sees the whole BaseResponse and can
 * pass its message on; failures go to showError, and both callbacks skip the view while mView is
 * null.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.text.TextUtils;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.UserChangeAccountParam;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ChangeAccountContract;

import javax.inject.Inject;

public class ChangeAccountPresenterImpl extends BasePresenterImpl<ChangeAccountContract.View>
        implements ChangeAccountContract.Presenter {

    private HttpManager manager;

    @Inject
    public ChangeAccountPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doChangeAccount(String mobile, String vcode) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so if either value is
        // missing no request is made and the view gets no callback at all, not even showError.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(vcode)) {
            UserChangeAccountParam body = new UserChangeAccountParam(mobile, vcode);
            manager.getGsonHttpApi().USER_CHANGE_ACCOUNT(body)
                    .compose(RxUtils.handleBaseResult()).compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                        @Override
                        public void onSuccess(BaseResponse<Object> response) {
                            if (mView != null) {
                                // Only the message of the response is forwarded; any data part is
                                // ignored.
                                mView.onChangeAccountSuccess(response.getMsg());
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
}
