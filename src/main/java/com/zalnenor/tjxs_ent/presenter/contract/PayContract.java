/*
 * Declares the View and Presenter pair for payment: showPay takes a platform String and an Object,
 * and the view gets either success or a failure message.
 */
package com.zalnenor.tjxs_ent.presenter.contract;

import com.zalnenor.tjxs_ent.base.BasePresenter;
import com.zalnenor.tjxs_ent.base.BaseView;

public class PayContract {
    public interface View extends BaseView{

        void onPaySuccess();

        void onPayFailed(String message);
    }

    public interface Presenter extends BasePresenter<PayContract.View>{

        void showPay(String platform,Object o);
    }
}
