/*
 * Lets the user pick a payment method for an order and then pay for it. The order number and
 * amount come either from a response passed in the intent or from plain extras. In the second case
 * the allowed methods are fetched through the order-continue presenter and arrive in
 * showOrderPayways. Pressing pay publishes the order with the chosen code in mPayType. On success
 * a credit payment completes at once, while app payments go to the pay presenter, whose success
 * callback leads to the same completion path. Completion waits three seconds, opens the result
 * screen and posts events, and the posted OrderPublishEvent finishes this screen.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.utils.SpannableStringUtil;
import com.zalnenor.entlib.utils.StringUtil;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BaseActivity;
import com.zalnenor.tjxs_ent.event.OrderPublishEvent;
import com.zalnenor.tjxs_ent.event.OrderStatusChangedEvent;
import com.zalnenor.tjxs_ent.http.model.response.OrderContinueResponse;
import com.zalnenor.tjxs_ent.http.utils.RxException;
import com.zalnenor.tjxs_ent.presenter.contract.OrderContinueContract;
import com.zalnenor.tjxs_ent.presenter.contract.OrderPublishContract;
import com.zalnenor.tjxs_ent.presenter.contract.PayContract;
import com.zalnenor.tjxs_ent.presenter.impl.OrderContinuePresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.OrderPublishPresenterImpl;
import com.zalnenor.tjxs_ent.presenter.impl.PayPresenterImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayTypeActivity extends BaseActivity
        implements OrderContinueContract.View, OrderPublishContract.View, PayContract.View {

    /**
     * Intent extra keys. The order-number key is written as a literal in both start and
     * initEventAndData, so both places must change together.
     */
    public static final String EXTRA_ORDER_AMOUNT = "extra_order_amount";
    public static final String EXTRA_BUILDE_RESPONSE = "extra_builde_response";

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.rg_pay_type)
    RadioGroup rg_pay_type;

    @BindView(R.id.ll_pay_type_balance)
    LinearLayout ll_balance;
    @BindView(R.id.ll_pay_type_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_pay_type_wx)
    LinearLayout ll_wx;

    @BindView(R.id.view_alipay)
    View view_alipay;
    @BindView(R.id.view_wx)
    View view_wx;

    /**
     * Order number to publish. 0 means none was supplied, and then no payment methods are fetched.
     */
    private long mOrderNo;
    private long mAmount;
    /**
     * Chosen payment-method code, one of "WX_APP", "ALIPAY_APP" or "KXD_CREDIT". It stays null
     * until a row is tapped or setPayTypeVisiable picks a default, and doPay refuses to publish
     * while it is empty.
     */
    private String mPayType;
    /**
     * Non-null only when the screen was opened with a response. It then also makes dismissing open
     * the order list instead of only closing.
     */
    private OrderContinueResponse mResponse;

    @Inject
    OrderContinuePresenterImpl mOrderContinuePresenter;
    @Inject
    OrderPublishPresenterImpl mOrderPublishPresenter;
    @Inject
    PayPresenterImpl mPayPresenter;

    /**
     * Opens this screen with a bare order number and amount. The payment methods are then loaded
     * from the server in initEventAndData.
     */
    public static void start(@NonNull Activity activity, long orderNo, long amount) {
        Intent intent = new Intent(activity, OrderPayTypeActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra(EXTRA_ORDER_AMOUNT, amount);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Opens this screen with a response that already carries the order and its payment methods, so
     * no extra request is needed.
     */
    public static void start(@NonNull Activity activity, @NonNull OrderContinueResponse response) {
        Intent intent = new Intent(activity, OrderPayTypeActivity.class);
        intent.putExtra(EXTRA_BUILDE_RESPONSE, response);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_paytype;
    }

    /**
     * The presenters are null until inject runs, so attachView must come after it.
     * onDestroyActivity undoes the event registration and each attach.
     */
    @Override
    public void initInject() {
        super.initInject();
        EntLib.eventRegister(this);
        getActivityComponent().inject(this);
        mOrderContinuePresenter.attachView(this);
        mOrderPublishPresenter.attachView(this);
        mPayPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.order_pay_type_title));
        Intent intent = getIntent();
        if (intent == null) return;
        mOrderNo = intent.getLongExtra("extra_order_no", 0);
        mAmount = intent.getLongExtra(EXTRA_ORDER_AMOUNT, 0);
        // A response extra wins over the plain extras: its order number and amount overwrite the
        // values just read.
        mResponse = intent.getParcelableExtra(EXTRA_BUILDE_RESPONSE);
        if (mResponse != null) {
            mOrderNo = mResponse.getOrder().getOrderNo();
            mAmount = mResponse.getOrder().getAmount();
            setPayTypeVisiable(mResponse);
        } else if (mOrderNo != 0) {
            showLoadingDialog();
            mOrderContinuePresenter.getOrderPayways(mOrderNo);
        }
        // Unit and price are hidden when the amount is 0 or less, for example when the intent has
        // no amount extra.
        tv_unit.setVisibility(mAmount > 0 ? View.VISIBLE : View.GONE);
        tv_price.setVisibility(mAmount > 0 ? View.VISIBLE : View.GONE);
        if (mAmount > 0) {
            tv_price.setText(getPriceStr(mAmount));
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        EntLib.eventUnRegister(this);
        mOrderContinuePresenter.detachView();
        mOrderPublishPresenter.detachView();
        mPayPresenter.detachView();
    }

    @OnClick({
            R.id.ll_pay,
            R.id.tv_dismiss,
            R.id.ll_pay_type_wx,
            R.id.ll_pay_type_alipay,
            R.id.ll_pay_type_balance,

    })
    public void onViewClicked(View view) {
        // Tapping a row both checks its radio button and records the matching code, so the radio
        // group and mPayType stay in step. ll_pay only submits.
        switch (view.getId()) {
            case R.id.ll_pay:
                doPay();
                break;
            case R.id.ll_pay_type_wx:
                rg_pay_type.check(R.id.rb_pay_type_wx);
                mPayType = "WX_APP";
                break;
            case R.id.ll_pay_type_alipay:
                rg_pay_type.check(R.id.rb_pay_type_alipay);
                mPayType = "ALIPAY_APP";
                break;
            case R.id.ll_pay_type_balance:
                rg_pay_type.check(R.id.rb_pay_type_balance);
                mPayType = "KXD_CREDIT";
                break;
            // After a response-based start, dismissing opens the order list before finishing.
            // Otherwise it just finishes with the exit transition.
            case R.id.tv_dismiss:
                if (mResponse != null) {
                    OrderListActivity.start(this);
                    finish();
                } else {
                    finish();
                    outOverridePendingTransition(this);
                }
                break;
        }
    }


    /**
     * Formats the amount with StringUtil and sets the last three characters to size 11. It relies
     * on the formatted string having at least three characters.
     */
    private SpannableStringBuilder getPriceStr(long amount) {
        String price = StringUtil.getNumberFormat(amount);
        return SpannableStringUtil.changeTextSize(price, 11, price.length() - 3, price.length());
    }

    /**
     * With no method chosen, a toast asks for one. Otherwise the order is published, and the
     * answer arrives in onPublishSuccess, onPublishFailed or showError, each of which closes the
     * loading dialog.
     */
    private void doPay() {
        if (TextUtils.isEmpty(mPayType)) {
            EntLib.showToast("请选择支付方式");
        } else {
            showLoadingDialog();
            mOrderPublishPresenter.doPublishOrder(mOrderNo, mPayType);
        }
    }

    /**
     * Every row and divider is hidden first, so methods missing from the response stay hidden. A
     * null order or an empty list returns with all rows hidden and mPayType unchanged.
     */
    private void setPayTypeVisiable(OrderContinueResponse mBean) {
        view_alipay.setVisibility(View.GONE);
        view_wx.setVisibility(View.GONE);
        ll_balance.setVisibility(View.GONE);
        ll_alipay.setVisibility(View.GONE);
        ll_wx.setVisibility(View.GONE);
        if (mBean == null) return;
        if (mBean.getOrder() == null) return;
        if (mBean.getOrder().getPayways() == null || mBean.getOrder().getPayways().size() == 0)
            return;

        // Codes other than the three known ones match no case and are ignored.
        for (OrderContinueResponse.OrderBean.PaywaysBean pay : mBean.getOrder().getPayways()) {
            switch (pay.getPayway()) {
                case "KXD_CREDIT":
                    ll_balance.setVisibility(View.VISIBLE);
                    break;
                case "ALIPAY_APP":
                    ll_alipay.setVisibility(View.VISIBLE);
                    break;
                case "WX_APP":
                    ll_wx.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // A divider shows only between two visible neighbours. With balance, Alipay and WeChat all
        // present both dividers show; with only balance and WeChat neither does.
        view_alipay.setVisibility(ll_balance.getVisibility() == View.VISIBLE && ll_alipay.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        view_wx.setVisibility(ll_alipay.getVisibility() == View.VISIBLE && ll_wx.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);


        // 默认勾选
        switch (mBean.getOrder().getPayways().get(0).getPayway()) {
            // The first method in the list is preselected. For example, a list of ALIPAY_APP then
            // KXD_CREDIT checks Alipay, and an unknown first code leaves the selection as it was.
            case "KXD_CREDIT":
                rg_pay_type.check(R.id.rb_pay_type_balance);
                mPayType = "KXD_CREDIT";
                break;
            case "ALIPAY_APP":
                rg_pay_type.check(R.id.rb_pay_type_alipay);
                mPayType = "ALIPAY_APP";
                break;
            case "WX_APP":
                rg_pay_type.check(R.id.rb_pay_type_wx);
                mPayType = "WX_APP";
                break;
        }
    }


    /**
     * Keeps the loading dialog up for 3000 ms, then opens the success result screen and posts both
     * events. The OrderPublishEvent also reaches onOrderPublish here, which finishes this
     * activity.
     */
    private void onPayComplete() {
        showLoadingDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                OrderPublishResultActivity.start(OrderPayTypeActivity.this, true, mOrderNo, "");
                EntLib.eventPost(new OrderPublishEvent());
                EntLib.eventPost(new OrderStatusChangedEvent());
            }
        }, 3000);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        EntLib.showToast(e.getMessage());
    }

    /**
     * Finishes on any OrderPublishEvent, including the one posted by onPayComplete, and is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPublish(OrderPublishEvent event) {
        finish();
    }

    // //// =================>OrderContinue-View
    @Override
    public void showOrderPayways(OrderContinueResponse response) {
        dismissLoadingDialog();
        setPayTypeVisiable(response);
    }

    // //// =================>OrderPublish-view
    @Override
    public void onPublishSuccess(Object data) {
        dismissLoadingDialog();
        // Dispatches on the code recorded when pay was pressed. Credit completes at once, while
        // Alipay and WeChat hand the publish result to the pay presenter. mPayType is set here
        // because doPay publishes only when it is non-empty.
        switch (mPayType) {
            case "KXD_CREDIT":
                onPayComplete();
                break;
            case "ALIPAY_APP":
                mPayPresenter.showPay("ALIPAY_APP", data);
                break;
            case "WX_APP":
                mPayPresenter.showPay("WX_APP", data);
                break;
        }
    }

    @Override
    public void onPublishFailed(String msg) {
        dismissLoadingDialog();
        // A failed publish opens the failure result screen with the server's message, and this
        // screen stays open.
        OrderPublishResultActivity.start(this, false, mOrderNo, msg);
    }


    // //// =================>PayView-view
    @Override
    public void onPaySuccess() {
        onPayComplete();
    }

    @Override
    public void onPayFailed(String payway) {
        // The failed payway is not used; the result screen gets a fixed failure text from
        // resources.
        OrderPublishResultActivity.start(this, false, mOrderNo, getString(R.string.order_pub_failed_tips));
    }


}
