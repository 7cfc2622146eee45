/*
 * Registration screen for a company account: the user enters a company name, a phone number, a
 * verification code and a password, then submits. Two presenters are attached in initInject and
 * detached in onDestroyActivity. VCodePresenterImpl answers through getVcodeSuccess, which starts
 * a countdown that locks the code button, and UserEnterPresenterImpl answers through
 * enterApplySuccess, which opens the main screen. Both report failures through showError. The
 * isCounting flag is shared by the countdown and the phone watcher, so typing cannot unlock the
 * button while a countdown runs.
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
import com.zalnenor.tjxs_ent.biz.common.WebViewActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs_ent.event.LoginEvent;
import com.zalnenor.tjxs_ent.http.model.requestparam.UserEnterParam;
import com.zalnenor.tjxs_ent.http.model.response.VCodeResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.UserEnterContract;
import com.zalnenor.tjxs_ent.presenter.contract.VCodeContract;
import com.zalnenor.tjxs_ent.presenter.impl.UserEnterPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.VCodePresenterImpl;
import com.zalnenor.tjxs_ent.utils.RsaUtil;
import com.zalnenor.tjxs_ent.widget.AddSpaceTextWatcher;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity
        implements UserEnterContract.View,
        VCodeContract.View {

    /**
     * Opens the register screen from the given activity, then applies the shared enter transition.
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, RegisterActivity.class);
        from.startActivity(intent);
        inOverridePendingTransition(from);
    }

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_get_vcode)
    TextView tvGetVcode;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_input)
    CheckBox cbInput;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @Inject
    VCodePresenterImpl mVCodePresenterImpl;

    @Inject
    UserEnterPresenterImpl userEnterPresenter;

    /**
     * True from the start of a countdown until its last tick or until the screen finishes; while
     * it is true the phone watcher leaves the code button alone.
     */
    private boolean isCounting; //是否正在计时

    /**
     * Index 1 holds the watcher of the phone field, and the code request and doRegister read the
     * number from it with spaces removed.
     */
    private AddSpaceTextWatcher[] addSpaceTextWatchers;

    @Override
    public int getLayout() {
        return R.layout.acitvity_register;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to come before attachView, because both presenter fields are null until
        // the component fills them.
        getActivityComponent().inject(this);
        userEnterPresenter.attachView(this);
        mVCodePresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        // Undoes the two attachView calls made in initInject.
        userEnterPresenter.detachView();
        mVCodePresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.register_title));
        initEditTextWatcher();
    }


    private void initEditTextWatcher() {
        //手机框
        addSpaceTextWatchers = new AddSpaceTextWatcher[2];
        //手机号输入
        addSpaceTextWatchers[1] = new AddSpaceTextWatcher(etTel, 13) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // While a countdown runs the button stays gray and disabled whatever is typed;
                // otherwise count alone decides between the normal and the gray state.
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
        // Sets the spacing pattern the watcher applies to the phone number.
        addSpaceTextWatchers[1].setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

        //限制输入长度
        etVcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        // The code field takes at most 4 characters and the password at most 20; doRegister only
        // checks that the code is not empty.
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        //眼睛显示密码
        cbInput.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //显示为普通字符，密码可见
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //显示为密码字符
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text; this is skipped when the field is empty.
            if (etPwd.getText().length() > 0) {
                etPwd.setSelection(etPwd.getText().length());
            }
        });

        ViewUtil.setInputOnlyChinese(etCompany, 100);
    }

    @OnClick({R.id.tv_get_vcode, R.id.tv_register, R.id.tv_top_back, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_vcode:
                if (!StringUtil.isPhoneNumberValid(etTel.getText().toString())) {

                    EntLib.showToast(getString(R.string.check_phone_tips));
                    return;
                }
                // The loading dialog is closed again by getVcodeSuccess or by showError.
                showLoadingDialog();
                //手机号获取验证码
                mVCodePresenterImpl.getVcode(addSpaceTextWatchers[1].getTextNotSpace(), 11);

                break;
            case R.id.tv_register:
                doRegister();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;

            case R.id.tv_agreement:
                // Opens the agreement page, whose address comes from the cached static
                // configuration.
                WebViewActivity.start(this, getString(R.string.user_agreement), StaticConfigDao.getInstance().getStaticConfig().getPage_agreement());
                break;
        }
    }


    /**
     * 开启计时器
     */
    private void startCounting(int interval) {
        tvGetVcode.setBackground(getResources().getDrawable(R.drawable.shape_register_vcode_gray));
        tvGetVcode.setEnabled(false);
        isCounting = true;
        // Emits 0, 1, ..., interval, the first at once and then one per second, so interval + 1
        // values in all; with interval 60 the button reads 60 at once and 0 after 60 seconds, and
        // that last value resets it.
        Flowable.intervalRange(0, interval + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {

                        // Stops the timer once the screen is finishing, so no further ticks touch
                        // its views, and clears the flag so the state stays consistent.
                        if (isFinishing()) {
                            //页面已关闭，销毁定时器
                            mSubscription.cancel();
                            isCounting = false;
                            return;
                        }
                        tvGetVcode.setText(String.valueOf(interval - aLong));
                        // Only the final tick restores the normal background, the original label
                        // and the enabled state.
                        if (aLong == interval) {
                            tvGetVcode.setBackground(getResources().getDrawable(R.drawable.shape_register_vcode_normal));
                            tvGetVcode.setText(getString(R.string.register_get_vcode));
                            tvGetVcode.setEnabled(true);
                            isCounting = false;
                        }

                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     * 开始注册
     */
    private void doRegister() {
        String company = etCompany.getText().toString().trim();
        String phone = addSpaceTextWatchers[1].getTextNotSpace();
        String vcode = etVcode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        // Checks run in the order agreement, phone, code, password; the first that fails shows its
        // toast and stops the submission.
        if (!cb_agreement.isChecked()) {
            EntLib.showToast(getString(R.string.register_agreement_check));
            return;
        }

        if (TextUtils.isEmpty(phone) || !StringUtil.isPhoneNumberValid(phone)) {
            EntLib.showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(vcode)) {
            EntLib.showToast(getString(R.string.check_vcode_tips));
            return;
        }
        // The password is trimmed first and must then pass StringUtil.isLetterDigit.
        if (TextUtils.isEmpty(pwd) || !StringUtil.isLetterDigit(pwd)) {
            EntLib.showToast(getString(R.string.check_set_pwd_tips));
            return;
        }

        UserEnterParam param = new UserEnterParam();
        // The same company text fills both the name and the enterprise name of the request.
        param.setName(company);
        param.setEntName(company);
        param.setAccount(phone);
        param.setVerifyCode(vcode);
        // Only the RSA-encrypted password is put into the request, never the plain text.
        param.setPassword(RsaUtil.encryptByPublicKey(pwd));

        // The dialog is dismissed by enterApplySuccess or by showError.
        showLoadingDialog();
        userEnterPresenter.doEnterApply(param);
    }

    @Override
    public void showError(RxException e) {
        // Serves both presenters, so a failed code request and a failed registration end the same
        // way: the dialog is closed and the error message is shown.
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void enterApplySuccess() {
        dismissLoadingDialog();
        EntLib.showToast("注册成功!");
        // The main screen is started before this one finishes, and LoginEvent is posted last for
        // listeners elsewhere in the app.
        MainActivity.start(this);
        finish();
        EntLib.eventPost(new LoginEvent());
    }

    @Override
    public void getVcodeSuccess(VCodeResponse response) {
        // The countdown length comes from the response, as getTimeRefresh ticks of one second
        // each.
        dismissLoadingDialog();
        //倒计时
        startCounting(response.getTimeRefresh());

    }
}
