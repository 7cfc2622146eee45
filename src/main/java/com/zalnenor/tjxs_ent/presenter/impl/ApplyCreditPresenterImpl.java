/*
 * Drives the credit screen: it submits a credit application, loads the low-balance warning
 * settings and saves changes to them. doApplyCredit and doWarningUpdate go through
 * RxUtils.handleBaseResult and receive the whole BaseResponse, so they can pass its message text
 * to the view. getWarningInfo instead goes through RxUtils.handleResult and receives the
 * CreditWarnInfoResponse itself. Each call then goes through RxUtils.rxSchedulerHelper, and every
 * callback does nothing when mView is null.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.BaseParam;
import com.zalnenor.tjxs_ent.http.model.BaseResponse;
import com.zalnenor.tjxs_ent.http.model.requestparam.CreditWarnBalanceUpdateParam;
import com.zalnenor.tjxs_ent.http.model.response.CreditWarnInfoResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.http.utils.RxUtils;
import com.zalnenor.tjxs_ent.presenter.contract.ApplyCreditContract;

import javax.inject.Inject;

public class ApplyCreditPresenterImpl extends BasePresenterImpl<ApplyCreditContract.View>
        implements ApplyCreditContract.Presenter {
    private HttpManager manager;

    @Inject
    public ApplyCreditPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doApplyCredit() {
        // An empty BaseParam is sent as the request body.
        manager.getGsonHttpApi().ENT_APPLY_CREDIT(new BaseParam())
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        // getMsg of the reply is passed on, so the text the view gets comes from
                        // the server rather than from the app.
                        if (mView != null) mView.doApplySuccess(objectBaseResponse.getMsg());
                    }

                    @Override
                    public void onFailed(RxException e1) {
                        // The original error is wrapped in a new RxException together with this
                        // request's path string before it reaches showError. The other two methods
                        // pass their error on as received.
                        if (mView != null) {
                            mView.showError(
                                    new RxException(e1, "/ent/apply/credit"));
                        }
                    }
                });
    }

    @Override
    public void getWarningInfo() {
        manager.getGsonHttpApi().CREDIT_WARN_BALANCE_INFO()
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CreditWarnInfoResponse>() {
                    @Override
                    public void onSuccess(CreditWarnInfoResponse creditWarnInfoResponse) {
                        if (mView != null)
                            mView.getWarningInfoSuccess(creditWarnInfoResponse);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null)
                            mView.showError(e);
                    }
                });
    }

    @Override
    public void doWarningUpdate(boolean open, boolean msgSwitch, boolean smsSwitch, long limit) {
        // notice lists the chosen channels joined by a comma, with 1 for the msg switch and 2 for
        // the sms switch. Both on gives 1,2, only msgSwitch gives 1, only smsSwitch gives 2, and
        // both off leaves it empty. The comma is added only when both are on, so there is never a
        // leading or trailing one.
        String notice = "";
        notice += msgSwitch ? "1" : "";
        notice += (msgSwitch && smsSwitch) ? "," : "";
        notice += smsSwitch ? "2" : "";
        CreditWarnBalanceUpdateParam param = new CreditWarnBalanceUpdateParam();
        param.setOpen(open);
        param.setNotice(notice);
        param.setLimit(limit);

        manager.getGsonHttpApi().CREDIT_WARN_BALANCE_UPDATE(param)
                .compose(RxUtils.handleBaseResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                        if (mView != null)
                            mView.doWarningUpdateSuccess(objectBaseResponse.getMsg());
                    }

                    @Override
                    public void onFailed(RxException e1) {
                        if (mView != null)
                            mView.showError(e1);
                    }
                });
    }
}
