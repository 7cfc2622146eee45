/*
 * Shows an invoice request form for orders picked elsewhere, whose list and total arrive in the
 * launching Intent. On open it fills the form from a JSON draft in permanent shared preferences
 * when one exists, and otherwise asks the presenter for the latest details, which come back
 * through setLatestData. Leaving by the back key or the top back button writes the current fields
 * back to that draft. Submitting checks the name and email, builds an InvoiceApplyParam from the
 * fields and order numbers, and waits for appluSuccess or showError. initInject attaches this view
 * to the presenter and onDestroyActivity detaches it.
 */
package com.zalnenor.tjxs_ent.biz.invoice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.SpannableStringUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.entlib.utils.ViewUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.http.model.requestparam.InvoiceApplyParam;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceLatestMsg;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceOrderChooseBean;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.InvoiceApplyContract;
import com.zalnenor.tjxs_ent.presenter.impl.InvoiceApplyPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description ：开发票页面
 */
public class InvoiceApplyActivity extends BaseActivity implements InvoiceApplyContract.View {
    /**
     * Set by the generated members injector inside initInject. Its results come back through
     * setLatestData, appluSuccess and showError.
     */
    @Inject
    InvoiceApplyPresenterImpl mInvoiceApplyPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tax)
    EditText etTax;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.fl_orders)
    FrameLayout flOrders;

    /**
     * Orders handed over by start. It stays null if the extra is absent, which disables the order
     * list and sends an empty items list on submit.
     */
    private ArrayList<InvoiceOrderChooseBean> orderNos;

    /**
     * Created on the first save if nothing was loaded, and reused after that rather than replaced.
     */
    private InvoiceLatestMsg latestMsg;

    /**
     * The amount travels as a long under "amount"; getIntentData reads 0 when it is missing.
     */
    public static void start(Activity activity, ArrayList<InvoiceOrderChooseBean> datas,
                             long amount) {
        Intent intent = new Intent(activity, InvoiceApplyActivity.class);
        intent.putParcelableArrayListExtra("orderNos", datas);
        intent.putExtra("amount", amount);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invoice_apply;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mInvoiceApplyPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setEditTextTouchOutSide(false);
        setEnableKeyBoard(true);
        tvTopTitle.setText(R.string.invoice_apply_title);
        getIntentData(getIntent());

        ViewUtil.filterEmoji(etName, 50);
        ViewUtil.filterEmoji(etTax, 20);
        ViewUtil.filterEmoji(etBank, 20);
        ViewUtil.filterEmoji(etBankAccount, 20);
        ViewUtil.filterEmoji(etAddress, 50);
        ViewUtil.filterEmoji(etTel, 20);
        ViewUtil.filterEmoji(etEmail, 50);

        //获取本地临时数据
        String string = SavePermanentSharePrefs.getInstance().getDataString("sp_key_invoice");
        if (!TextUtils.isEmpty(string)) {
            // This local shadows the field; setLatestData copies it into the field.
            InvoiceLatestMsg latestMsg = new Gson().fromJson(string, InvoiceLatestMsg.class);
            setLatestData(latestMsg);
        } else {
            // The presenter's reply closes this dialog, through setLatestData on success or
            // showError on failure.
            showLoadingDialog();
            mInvoiceApplyPresenter.getLatestMsg();
        }
    }


    /**
     * Refreshes only the orders and the amount. The form fields and the draft stay as they are.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mInvoiceApplyPresenter.detachView();
    }

    /**
     * A null intent leaves the previous orders and amount on screen. With no "amount" extra the
     * label is built from 0.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            orderNos = intent.getParcelableArrayListExtra("orderNos");
            long amount = intent.getLongExtra("amount", 0);
            String s = "￥" + StringUtil.formatPrice(amount);
            tvAmount.setText(SpannableStringUtil.changeTextSize(s, 10, 0, 1));
        }
    }

    /**
     * 更新本地缓存数据
     */
    private void saveTempData() {
        // Copies all seven fields, including empty ones, into latestMsg and overwrites the
        // "sp_key_invoice" entry with its JSON.
        if (latestMsg == null) {
            latestMsg = new InvoiceLatestMsg();
        }
        if (latestMsg != null) {
            latestMsg.setTitle(etName.getText().toString());
            latestMsg.setTaxNo(etTax.getText().toString());
            latestMsg.setBank(etBank.getText().toString());
            latestMsg.setBankNo(etBankAccount.getText().toString());
            latestMsg.setAddress(etAddress.getText().toString());
            latestMsg.setPhone(etTel.getText().toString());
            latestMsg.setEmail(etEmail.getText().toString());
            String toJson = new Gson().toJson(latestMsg);
            SavePermanentSharePrefs.getInstance().setData("sp_key_invoice", toJson);
        }
    }


    /**
     * Saves the draft before the default handling closes the screen, so input typed before backing
     * out returns on the next open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveTempData();
        }
        return super.onKeyDown(keyCode, event);
    }

    //申请开票
    private void apply() {
        // Only the name and the email are checked, in that order, and the first failure stops with
        // a toast. Every other field may be sent empty.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            EntLib.showToast("请输入公司或个人名称");
            return;
        }
        if (TextUtils.isEmpty(etEmail.getText().toString()) || !StringUtil.isEmail(etEmail.getText().toString())) {
            EntLib.showToast("请输入正确的电子邮箱");
            return;
        }

        InvoiceApplyParam param = new InvoiceApplyParam();

        InvoiceApplyParam.InfoBean infoBean = new InvoiceApplyParam.InfoBean();
        infoBean.setTitle(etName.getText().toString());
        infoBean.setTaxNo(etTax.getText().toString());
        infoBean.setBank(etBank.getText().toString());
        infoBean.setBankNo(etBankAccount.getText().toString());
        infoBean.setAddress(etAddress.getText().toString());
        infoBean.setPhone(etTel.getText().toString());
        infoBean.setEmail(etEmail.getText().toString());

        param.setInfo(infoBean);

        // One item per chosen order, carrying only its order number.
        List<InvoiceApplyParam.ItemsBean> beanList = new ArrayList<>();
        if (orderNos != null) {
            for (InvoiceOrderChooseBean bean : orderNos) {
                InvoiceApplyParam.ItemsBean itemsBean = new InvoiceApplyParam.ItemsBean();
                itemsBean.setOrderNo(bean.getOrderNo());
                beanList.add(itemsBean);
            }
        }
        param.setItems(beanList);

        // Stays open until appluSuccess or showError.
        showLoadingDialog();
        mInvoiceApplyPresenter.invoiceApply(param);
    }


    @Override
    public void showError(RxException e) {
        // Shows the exception's message as a toast.
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }


    @OnClick({R.id.tv_top_back, R.id.fl_orders, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                // Saves the draft before leaving, the same as the hardware back key.
                saveTempData();
                doCommonBack();
                break;
            case R.id.fl_orders:
                // Only opens the order list when orders came with the intent.
                if (orderNos != null) {
                    InvoiceOrdersActivity.start(InvoiceApplyActivity.this, orderNos);
                }
                break;
            case R.id.tv_submit:
                apply();
                break;
        }
    }

    /**
     * Opens the history screen and then finishes, so going back from history does not return to
     * the submitted form. A successful submit does not save the draft.
     */
    @Override
    public void appluSuccess() {
        dismissLoadingDialog();
        EntLib.showToast("开票成功");
        InvoiceHistoryActivity.start(this);
        finish();
    }

    /**
     * A null message still closes the dialog but leaves both the fields and the cached object
     * unchanged.
     */
    @Override
    public void setLatestData(InvoiceLatestMsg latestMsg) {
        dismissLoadingDialog();
        if (latestMsg != null) {
            this.latestMsg = latestMsg;
            etName.setText(latestMsg.getTitle());
            etTax.setText(latestMsg.getTaxNo());
            etBank.setText(latestMsg.getBank());
            etBankAccount.setText(latestMsg.getBankNo());
            etAddress.setText(latestMsg.getAddress());
            etTel.setText(latestMsg.getPhone());
            etEmail.setText(latestMsg.getEmail());
        }
    }
}
