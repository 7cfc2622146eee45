/*
 * Shows a credit balance, lets the user request credit, and edits a low-balance warning with a
 * threshold and two notice check boxes. On start it asks the presenter for the current warning
 * info, and getWarningInfoSuccess fills the screen through initInfo. The select_* flags mirror the
 * check boxes. Together with the threshold converted from yuan to fen, they are sent through
 * doWarningUpdate, either on submit or as soon as the warning box is unchecked. isSubmit tells
 * doWarningUpdateSuccess whether to toast and leave or to stay silent. A failed credit request
 * with either of two error codes sends the user to EntInfoActivity after a delay.
 */
package com.zalnenor.tjxs_ent.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.http.model.response.CreditWarnInfoResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.ApplyCreditContract;
import com.zalnenor.tjxs_ent.presenter.impl.ApplyCreditPresenterImpl;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class ApplyCreditActivity extends BaseActivity implements ApplyCreditContract.View {

    @Inject
    ApplyCreditPresenterImpl mApplyCreditPresenter;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_apply_credit)
    TextView tv_apply_credit;

    @BindView(R.id.cb_warning)
    CheckBox cb_warning;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.et_threshold)
    EditText et_threshold;
    @BindView(R.id.cb_msg)
    CheckBox cb_msg;
    @BindView(R.id.cb_sms)
    CheckBox cb_sms;

    /**
     * Flags kept equal to cb_warning, cb_msg and cb_sms; onViewClicked flips them and forces each
     * box to match.
     */
    private boolean select_warning = false;
    private boolean select_msg = false;
    private boolean select_sms = false;
    private long mBalance = 0;
    /**
     * True when the pending doWarningUpdate came from the submit button, false when it came from
     * unchecking the warning; read only in doWarningUpdateSuccess.
     */
    private boolean isSubmit = true;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ApplyCreditActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_applycredit;
    }

    /**
     * inject must run before attachView, because mApplyCreditPresenter is null until the component
     * fills it.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mApplyCreditPresenter.attachView(this);
    }


    @Override
    public void initEventAndData() {

        tv_top_title.setText(getString(R.string.credit_title));

        // Passing null returns at once, so the screen shows its layout defaults until the server
        // replies.
        initInfo(null);

        // The apply button starts enabled; initInfo turns it off when the server reports a pending
        // request.
        setApplyCreditClickable(true);
        showLoadingDialog();
        mApplyCreditPresenter.getWarningInfo();

    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Pairs with the attachView call in initInject.
        mApplyCreditPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.tv_submit, R.id.tv_apply_credit,
            R.id.cb_warning, R.id.cb_msg, R.id.cb_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back://操作栏-返回
                doCommonBack();
                break;
            case R.id.tv_submit://提交
                doSubmit();
                break;
            case R.id.tv_apply_credit://申请授信
                showLoadingDialog();
                mApplyCreditPresenter.doApplyCredit();
                break;
            case R.id.cb_warning:
                // A click has already toggled the box itself; setChecked then forces it to the
                // flipped flag, so box and flag always agree. The threshold area is then shown or
                // hidden to match.
                cb_warning.setChecked(!select_warning);
                select_warning = !select_warning ? true : false;
                ll_hint.setVisibility(select_warning ? View.VISIBLE : View.GONE);
                // Unchecking sends the update at once, without the checks doSubmit runs.
                if (!select_warning) {
                    closeWarning();
                }
                break;
            case R.id.cb_msg:
                cb_msg.setChecked(!select_msg);
                select_msg = !select_msg ? true : false;
                break;
            case R.id.cb_sms:
                cb_sms.setChecked(!select_sms);
                select_sms = !select_sms ? true : false;
                break;
            default:
                break;
        }
    }

    private void initInfo(CreditWarnInfoResponse data) {

        // With no data, or no balance part, nothing on screen changes.
        if (data == null)
            return;

        if (data.getEntCreditBalanceWarn() == null) {
            return;
        }
        mBalance = data.getEntCreditBalanceWarn().getBalance();
        tv_money.setText(StringUtil.getNumberFormat(data.getEntCreditBalanceWarn().getBalance()));//授信余额

        // The flag is re-read from the box before the server values apply, so it matches the box
        // when the server has no saved warning.
        select_warning = cb_warning.isChecked();
        // A pending request disables the apply button and switches its label to the pending text.
        setApplyCreditClickable(!data.getEntCreditBalanceWarn().isCreditPending());

        if (data.getEntCreditBalanceWarn().getEntCreditBalanceWarn() == null) {
            // With no saved warning, cb_msg is preselected only if the user has not already picked
            // either channel.
            if (!select_msg && !select_sms) {
                cb_msg.setChecked(true);
                select_msg = true;
            }
        } else {
            cb_warning.setChecked(data.getEntCreditBalanceWarn().getEntCreditBalanceWarn().isOpen());
            select_warning = data.getEntCreditBalanceWarn().getEntCreditBalanceWarn().isOpen();
            ll_hint.setVisibility(select_warning ? View.VISIBLE : View.GONE);

            // The server limit is in fen. Multiplying by 0.01 gives yuan, and "#0" formats it
            // without decimals: 50000 becomes "500", and 12345 (123.45) becomes "123".
            et_threshold.setText(new DecimalFormat("#0").format(
                    (0.01d * data.getEntCreditBalanceWarn().getEntCreditBalanceWarn().getLimit())));//预警阈值（分为单位）


            // getStringList turns the notice value into codes: "1" checks cb_msg, "2" checks
            // cb_sms, and any other code is ignored. Boxes are only set here and never cleared, so
            // an earlier selection stays on.
            List<String> notices = StringUtil.getStringList(
                    data.getEntCreditBalanceWarn().getEntCreditBalanceWarn().getNotice());

            for (String notice : notices) {
                switch (notice) {
                    case "1":
                        cb_msg.setChecked(true);
                        select_msg = true;
                        break;
                    case "2":
                        cb_sms.setChecked(true);
                        select_sms = true;
                        break;
                }
            }
        }
    }

    /**
     * 如果不勾选 提醒 也需要更新到服务器
     */
    private void closeWarning() {

        String threShold = et_threshold.getText().toString().trim();
        // Yuan is entered and fen is sent: "500" becomes 50000. Empty text sends 0. Non-digit text
        // makes Long.valueOf throw NumberFormatException. The multiply is done in long.
        long limit = TextUtils.isEmpty(threShold) ? 0 : Long.valueOf(threShold) * 100;

        // A false value makes the success callback skip the toast and the exit, so the user stays
        // on the screen while editing.
        isSubmit = false;
        showLoadingDialog();
        mApplyCreditPresenter.doWarningUpdate(select_warning,
                select_msg, select_sms, limit);
    }

    private void doSubmit() {
        //waring limit
        String threShold = et_threshold.getText().toString().trim();
        // Same yuan-to-fen conversion as closeWarning, so non-digit text throws before any check
        // below runs.
        long limit = TextUtils.isEmpty(threShold) ? 0 : Long.valueOf(threShold) * 100;

        // The checks below run only while the warning is on. With it off, the update is sent with
        // the current channels and a limit that may be 0.
        if (select_warning) {

            if (!select_msg && !select_sms) {
                EntLib.showToast("请选择提醒方式");
                return;
            }

            // The empty check comes before the zero check so that empty input gets its own
            // message; both cases give limit 0.
            if (TextUtils.isEmpty(threShold)) {
                EntLib.showToast("请输入阈值");
                return;
            }

            // Catches text such as "0" or "00", which is not empty but still converts to 0.
            if (limit == 0) {
                EntLib.showToast("阈值不能为0");
                return;
            }

        }

        isSubmit = true;
        showLoadingDialog();
        mApplyCreditPresenter.doWarningUpdate(select_warning,
                select_msg, select_sms, limit);
    }

    private void setApplyCreditClickable(boolean clickable) {

        // Selected, focusable, enabled and clickable always change together, and the label
        // switches between the apply and pending strings.
        tv_apply_credit.setSelected(clickable);
        tv_apply_credit.setFocusable(clickable);
        tv_apply_credit.setEnabled(clickable);
        tv_apply_credit.setClickable(clickable);
        tv_apply_credit.setText(clickable ?
                getString(R.string.credit_apply) : getString(R.string.credit_apply_pre));
    }

    private void doFailedOper(int errorCode) {

        // Only these two codes lead anywhere. Any other code gets just the toast already shown in
        // showError.
        switch (errorCode) {
            case 111201:
            case 111205:
                // After 1.5 s on the thread that created the Handler, and only if the screen is
                // not already finishing, this opens EntInfoActivity, hides the keyboard and closes
                // this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            EntInfoActivity.start(ApplyCreditActivity.this);
                            ViewUtil.hideInputWindow(ApplyCreditActivity.this);
                            finish();
                        }

                    }
                }, 1500);
                break;

        }
    }


    //*****************************************************callBack***********************************************************//

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());

        // Switching on a String throws NullPointerException if getUrl returns null. Only errors
        // from the credit-apply path get follow-up handling.
        switch (e.getUrl()) {
            case "/ent/apply/credit":
                doFailedOper(e.getErrorCode());
                break;
        }
    }

    @Override
    public void doApplySuccess(String msg) {
        dismissLoadingDialog();
        EntLib.showToast(msg);

        // The button stays disabled after success; only a later initInfo call can enable it again.
        setApplyCreditClickable(false);

    }

    @Override
    public void doWarningUpdateSuccess(String msg) {
        dismissLoadingDialog();

        // A submit ends by leaving the screen, while the silent update from closeWarning keeps it
        // open.
        if (isSubmit) {
            EntLib.showToast(msg);
            doCommonBack();
        }

    }

    @Override
    public void getWarningInfoSuccess(CreditWarnInfoResponse data) {
        dismissLoadingDialog();
        initInfo(data);
    }


}
