/*
 * Changes the account's phone number in two steps: request a verification code for the number,
 * then submit the number and code. The VCode presenter's success starts a one-second countdown on
 * the get-code button, driven by an RxJava intervalRange stream. The ChangeAccount presenter's
 * success stores the new number and exits through LoginUtil. Both presenters are attached after
 * injection and detached in onDestroyActivity, and showError serves both. A text watcher shows the
 * clear button only while the code field has text.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.http.model.response.VCodeResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ChangeAccountContract;
import com.zalnenor.tjxs_ent.presenter.contract.VCodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.ChangeAccountPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.VCodePresenterImpl;
import com.zalnenor.tjxs_ent.utils.LoginUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChangeAccountActivity extends BaseActivity implements VCodeContract.View,
        ChangeAccountContract.View {

    @Inject
    VCodePresenterImpl mVCodePresenter;
    @Inject
    ChangeAccountPresenterImpl mChangeAccountPresenter;


    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.et_vcode)
    EditText et_vcode;
    @BindView(R.id.fl_clear_code)
    FrameLayout fl_clear_code;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangeAccountActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_account;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come before attachView. Both presenters report back to this object
        // through their two different contracts.
        getActivityComponent().inject(this);
        mVCodePresenter.attachView(this);
        mChangeAccountPresenter.attachView(this);
    }


    @Override
    public void initEventAndData() {

        tv_top_title.setText("修改手机号");

        // The watcher is added once here, so the clear button follows every later change to the
        // code field.
        observeVCode();

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mVCodePresenter.detachView();
        mChangeAccountPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_submit, R.id.tv_getcode, R.id.fl_clear_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back://操作栏-返回
                doCommonBack();
                break;
            case R.id.fl_clear_code:
                // After the field is cleared, the watcher's afterTextChanged hides the clear
                // button.
                if(!TextUtils.isEmpty(et_vcode.getText().toString())){
                    et_vcode.setText("");
                }
                break;
            case R.id.tv_getcode:
                if (!StringUtil.isPhoneNumberValid(et_phone.getText().toString())) {
                    EntLib.showToast(getString(R.string.check_phone_tips));
                    return;
                } else {
                    // The loading dialog opened here is closed in getVcodeSuccess or in showError.
                    showLoadingDialog();
                    mVCodePresenter.getVcode(et_phone.getText().toString().trim(), 15);
                }
                break;
            case R.id.tv_submit://提交
                doSubmit();
                break;
        }
    }

    private void observeVCode() {
        et_vcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                fl_clear_code.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * intervalRange emits 0 through interval, the first value at once and the rest one second
     * apart. The text shows interval minus the value: with 60 it runs 60, 59 and so on down to 0
     * over 60 seconds. On the last value the label and the enabled state are restored at once.
     * With 0, the single emission restores them immediately.
     */
    private void startCounting(final int interval) {

        // Disabled first so another code cannot be requested while the countdown runs.
        tv_getcode.setEnabled(false);
        Flowable
                .intervalRange(0, interval + 1, 0, 1, TimeUnit.SECONDS)// 0，10+1，0，1秒执行一次
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {

                        // When the screen is closing, mSubscription is cancelled so no further
                        // ticks arrive, and this tick touches no views.
                        if (isFinishing()) {
                            mSubscription.cancel();
                            return;
                        }

                        tv_getcode.setText(String.valueOf(interval - aLong));
                        if (aLong == interval) {
                            tv_getcode.setText(getString(R.string.register_get_vcode));
                            tv_getcode.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                    }
                });
    }

    private void doSubmit() {

        // Both values are trimmed before checking and sending, so surrounding spaces never reach
        // the presenter.
        String phone = et_phone.getText().toString().trim();
        String vcode = et_vcode.getText().toString().trim();

        if (!StringUtil.isPhoneNumberValid(phone)) {
            EntLib.showToast(getString(R.string.check_phone_tips));
            return;
        }

        // Only emptiness is checked here; the code's length and format are left to the server.
        if (TextUtils.isEmpty(vcode)) {
            EntLib.showToast("请输入验证码");
            return;
        }

        showLoadingDialog();
        mChangeAccountPresenter.doChangeAccount(phone, vcode);
    }


    //*****************************************************callBack***********************************************************//

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void getVcodeSuccess(VCodeResponse response) {
        dismissLoadingDialog();

        // A null response dismisses the dialog without starting a countdown, so the button stays
        // enabled.
        if (response != null) {
            startCounting(response.getTimeRefresh());//倒计时开始
        }
    }

    @Override
    public void onChangeAccountSuccess(String msg) {
        dismissLoadingDialog();

        //记住当前帐号
        SavePermanentSharePrefs.getInstance().setData(
                "sp_key_account",
                et_phone.getText().toString().trim());

        // doExit runs only while the screen is still alive. It uses the server message when one is
        // present and the local success text otherwise.
        if (!isFinishing()) {
            LoginUtil.doExit(false,
                    TextUtils.isEmpty(msg) ? getString(R.string.change_account_success_tips) : msg
            );
        }

    }

}
