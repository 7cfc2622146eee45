/*
 * Drives the password-reset screen: the user types a phone number, requests a verification code,
 * then submits the code with a new password. Two injected presenters do the network work.
 * initInject attaches this activity to both as their view, and onDestroyActivity detaches them.
 * Their results come back through showError, getVcodeSuccess and doChangeSuccess. A successful
 * code request starts a countdown that disables the code button, and the isCounting flag it sets
 * stops the phone watcher from re-enabling the button meanwhile. After a successful reset the
 * screen opens the main screen, closes itself and posts a LoginEvent.
 */
package com.zalnenor.tjxs_ent.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.base.BaseSubscriber;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.event.LoginEvent;
import com.zalnenor.tjxs_ent.http.model.response.VCodeResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ForgetPwdContract;
import com.zalnenor.tjxs_ent.presenter.contract.VCodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.ForgetPwdPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.VCodePresenterImpl;
import com.zalnenor.tjxs_ent.widget.AddSpaceTextWatcher;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View,VCodeContract.View {
    private static final int GET_VCODE_INTERVAL = 30;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_get_vcode)
    TextView tvGetVcode;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_input)
    CheckBox cbInput;

    @Inject
    ForgetPwdPresenterImpl mForgetPwdPresenterImpl;
    @Inject
    VCodePresenterImpl mVCodePresenterImpl;

    private AddSpaceTextWatcher phoneWatcher;

    /**
     * Starts this screen from the given activity and applies the inherited entry transition right
     * after startActivity.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(ForgetPwdActivity.this);
        mForgetPwdPresenterImpl.attachView(ForgetPwdActivity.this);
        mVCodePresenterImpl.attachView(ForgetPwdActivity.this);
    }

    @Override
    public void onDestroyActivity() {
        mVCodePresenterImpl.detachView();
        mForgetPwdPresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.forget_pwd_title));

        // Formats the phone field with spaces up to 13 characters. The button state is only
        // touched while no countdown runs, so typing during a countdown cannot re-enable the
        // button early.
        phoneWatcher = new AddSpaceTextWatcher(etTel, 13) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isCounting) {
                    if (count == 13) {
                        tvGetVcode.setBackground(getResources().getDrawable(R.drawable.shape_register_vcode_normal));
                        tvGetVcode.setEnabled(true);
                    } else {
                        tvGetVcode.setBackground(getResources().getDrawable(R.drawable.shape_register_vcode_gray));
                        tvGetVcode.setEnabled(false);
                    }
                }
            }
        };
        phoneWatcher.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etVcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        cbInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选择状态 显示明文--设置为可见的密码
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {//默认状态显示密码
                    etPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                // Puts the cursor back at the end of the text after the show/hide switch; an empty
                // field is skipped.
                if (etPwd.getText().length() > 0) {
                    etPwd.setSelection(etPwd.getText().length());
                }
            }
        });
    }

    @OnClick({R.id.tv_top_back, R.id.tv_get_vcode, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_get_vcode:
                // Validates the displayed text, but the request sends getTextNotSpace(), the
                // number with the watcher's spaces removed. The loading dialog opened here is
                // closed again in getVcodeSuccess or showError.
                if (!StringUtil.isPhoneNumberValid(etTel.getText().toString())) {
                    EntLib.showToast(getString(R.string.check_phone_tips));
                } else {
                    showLoadingDialog();
                    mVCodePresenterImpl.getVcode(phoneWatcher.getTextNotSpace(), 12);
                }
                break;
            case R.id.tv_reset:
                doReset();
                break;
            default:
                break;
        }
    }

    /**
     * True from startCounting until the countdown reaches zero or the activity is finishing; read
     * by the phone watcher.
     */
    private boolean isCounting;

    /**
     * 倒计时
     *
     * @param interval 倒计时秒数
     */
    private void startCounting(final int interval) {
        tvGetVcode.setBackground(getResources().getDrawable(R.drawable.shape_register_vcode_gray));
        tvGetVcode.setEnabled(false);
        isCounting = true;
        // intervalRange(0, interval + 1, ...) emits interval + 1 values, 0 through interval, the
        // first at once and then one per second. With interval 30 the button shows 30, 29, ... 0
        // over 30 seconds. Ticks are produced on a new thread and delivered on the main thread so
        // the view can be updated.
        Flowable.intervalRange(0, interval + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onFailed(RxException e) {

                    }

                    @Override
                    public void onSuccess(Long second) {
                        // If the screen is closing, the subscription is cancelled so no more ticks
                        // reach the views, and the flag is cleared.
                        if (isFinishing()) {
                            mSubscription.cancel();
                            isCounting = false;
                            return;
                        }
                        tvGetVcode.setText(String.valueOf(interval - second));
                        // The last tick, when the remaining time is 0, restores the button's look,
                        // label and enabled state and ends the countdown.
                        if (second == interval) {
                            tvGetVcode.setBackground(getResources().getDrawable(R.drawable.shape_register_vcode_normal));
                            tvGetVcode.setText(getString(R.string.register_get_vcode));
                            tvGetVcode.setEnabled(true);
                            isCounting = false;
                        }
                    }
                });
    }

    /**
     * Checks run in the order phone, code, password; the first failure shows its toast and returns
     * before any loading dialog or request. The code only has to be non-empty here, and the
     * password must pass StringUtil.isLetterDigit.
     */
    private void doReset() {
        String tel = phoneWatcher.getTextNotSpace();
        String vcode = etVcode.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        if (!StringUtil.isPhoneNumberValid(tel)) {
            EntLib.showToast(getString(R.string.check_phone_tips));
            return;
        }
        if (TextUtils.isEmpty(vcode)) {
            EntLib.showToast(getString(R.string.check_vcode_tips));
            return;
        }
        if (!StringUtil.isLetterDigit(password)) {
            EntLib.showToast(getString(R.string.check_set_pwd_tips));
            return;
        }
        showLoadingDialog();
        mForgetPwdPresenterImpl.doChangePwd(tel, password, vcode);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * Called after a successful reset: opens the main screen, hides the keyboard, finishes, then
     * posts LoginEvent, which LoginActivity handles by finishing itself.
     */
    @Override
    public void doChangeSuccess() {
        dismissLoadingDialog();
        MainActivity.start(ForgetPwdActivity.this);
        ViewUtil.hideInputWindow(ForgetPwdActivity.this);
        finish();
        EntLib.eventPost(new LoginEvent());
    }

    /**
     * A null response only closes the loading dialog; no countdown starts and the button stays as
     * the phone watcher left it.
     */
    @Override
    public void getVcodeSuccess(VCodeResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            startCounting(response.getTimeRefresh());
        }
    }
}
