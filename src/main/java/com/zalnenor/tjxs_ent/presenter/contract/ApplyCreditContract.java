/*
 * Declares three credit requests, each with its own View callback. getWarningInfo delivers a
 * CreditWarnInfoResponse, while doApplyCredit and doWarningUpdate report a String result.
 * doWarningUpdate takes three boolean flags and a long amount.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;
import com.zalnenor.tjxs_ent.http.model.response.CreditWarnInfoResponse;

public class ApplyCreditContract {
    public interface Presenter extends BasePresenter<View> {
        void getWarningInfo();

        void doApplyCredit();

        void doWarningUpdate(boolean is_warning, boolean warning_mobile, boolean warning_email, long warning_amount);
    }

    public interface View extends BaseView {
        void doApplySuccess(String result);

        void getWarningInfoSuccess(CreditWarnInfoResponse data);

        void doWarningUpdateSuccess(String result);
    }
}
