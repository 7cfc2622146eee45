/*
 * Lets the signed-in user change their password. The screen collects the old and new password and
 * checks them locally. It then hands the account name and both passwords to an injected presenter,
 * which answers through showError or doChangeSuccess. The presenter is usable only after
 * initInject has injected it and attached this view, and onDestroyActivity detaches it again. A
 * loading dialog opens just before the request and closes in both callbacks, and a successful
 * change leaves the screen through doCommonBack.
 */
package com.zalnenor.tjxs_ent.biz.mine;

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
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.UpdatePwdContract;
import com.zalnenor.tjxs_ent.presenter.impl.UpdatePwdPresenterImpl;

import javax.inject.Inject;

public class UpdatePwdActivity extends BaseActivity implements UpdatePwdContract.View {
    /**
     * Starts this screen from the given activity, then applies the shared transition through
     * inOverridePendingTransition after startActivity.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UpdatePwdActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;

    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;

    @BindView(R.id.cb_input)
    CheckBox cbInput;

    /**
     * Set by the injector inside initInject, attached to this view there, and detached in
     * onDestroyActivity.
     */
    @Inject
    UpdatePwdPresenterImpl mUpdatePwdPresenterImpl;

    @Override
    public int getLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mUpdatePwdPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mUpdatePwdPresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.reset_pwd_title));
        // Caps each password field at 20 characters, so a 21st typed character is dropped and the
        // request never carries longer input.
        etOldPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etNewPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        //显示密码切换
        cbInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the new password as plain text and unchecked masks it; the old
                // password field is never toggled.
                if (isChecked) {
                    etNewPwd.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                } else {
                    etNewPwd.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());

                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text; this is skipped when the field is empty.
                if (etNewPwd.getText().length() > 0) {
                    etNewPwd.setSelection(etNewPwd.getText().length());
                }
            }
        });
    }

    @OnClick({R.id.tv_top_back, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_reset:
                doResetPwd();
                break;
        }
    }

    private void doResetPwd() {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        // Checks run in order: both fields must be non-empty, then the new password alone must
        // pass StringUtil.isLetterDigit, while the old one is sent as typed. Any failure shows a
        // toast and sends nothing.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            EntLib.showToast("请输入完整的信息");
        } else if (!StringUtil.isLetterDigit(newPwd)) {
            EntLib.showToast(getString(R.string.check_set_pwd_tips));
        } else {
            // The account comes from the stored user in EntUserMgr, not from the form.
            String account = EntUserMgr.getInstance().getEntUser().getAccount();
            // Opened before the request; both showError and doChangeSuccess dismiss it, so it
            // closes on either outcome.
            showLoadingDialog();
            mUpdatePwdPresenterImpl.doChangePwd(account, oldPwd, newPwd);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    @Override
    public void doChangeSuccess(String msg) {
        dismissLoadingDialog();
        EntLib.showToast(msg);
        doCommonBack();
    }
}
