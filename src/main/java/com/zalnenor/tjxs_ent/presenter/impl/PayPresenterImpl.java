/*
 * Starts an in-app payment through Alipay or WeChat from a payment id and an untyped server
 * payload, then reports the outcome to the view. showPay picks the route. The Alipay route runs
 * the blocking PayTask on a new thread and posts its result map to mHandler. The WeChat route
 * sends a PayReq and learns the result later from a WXPayRespEvent delivered on the main thread.
 * Both routes end in verifyPaymentResults on success or in onPayFailed with the route's id. The
 * constructor registers the presenter for events, so detachView must be called to unregister it.
 */
package com.zalnenor.tjxs_ent.presenter.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.entlib.utils.CheckApkExist;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.base.BasePresenterImpl;
import com.zalnenor.tjxs_ent.event.WXPayRespEvent;
import com.zalnenor.tjxs_ent.http.model.response.AlipayPayResponse;
import com.zalnenor.tjxs_ent.http.model.response.WxPayResponse;
import com.zalnenor.tjxs_ent.http.utils.HttpManager;
import com.zalnenor.tjxs_ent.model.AliPayResult;
import com.zalnenor.tjxs_ent.presenter.contract.PayContract;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPresenterImpl extends BasePresenterImpl<PayContract.View> implements PayContract.Presenter {

    /**
     * The what code of the Alipay result message, which lets mHandler tell that message apart from
     * any other.
     */
    private static final int ALI_PAY_FLAG = 1;
    private Activity mContext;
    private HttpManager manager;

    @Inject
    public PayPresenterImpl(Activity mContext, HttpManager manager) {
        this.mContext = mContext;
        this.manager = manager;
        EntLib.eventRegister(this);
    }

    /**
     * Hold the API and request of the last WeChat payment; each showWXPay call with a non-empty
     * appId replaces both.
     */
    private IWXAPI api;
    private PayReq req;

    @Override
    public void showPay(String payId, Object retData) {
        // A string switch, so a null payId throws NullPointerException; KXD_CREDIT or any unlisted
        // id starts no payment and tells the view nothing.
        switch (payId) {
            case "KXD_CREDIT":
                break;
            case "ALIPAY_APP":
                //支付宝支付
                showAliPay(retData);
                break;
            case "WX_APP":
                //微信支付
                if (CheckApkExist.checkApkExist(mContext, "com.tencent.mm")) {
                    showWXPay(retData);
                } else {
                    EntLib.showToast(mContext.getString(R.string.wx_not_exist));
                }
                break;
        }
    }

    private void showAliPay(Object retData) {
        try {
            // retData is an untyped Object, so it is written to JSON and read back as
            // AlipayPayResponse. Parse errors are printed and reported to the view as a failure.
            final AlipayPayResponse alipayPayResponse = new Gson().fromJson(new Gson().toJson(retData), AlipayPayResponse.class);
            // payV2 blocks until the Alipay app returns, so it runs on its own thread, and the
            // result map goes back through mHandler instead of reaching the view from that thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(mContext);
                    //同步调用支付接口，此接口内部调用手机支付宝APP
                    Map<String, String> result = alipay.payV2(alipayPayResponse.getRetData(), true);
                    Message msg = new Message();
                    msg.what = ALI_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mView != null) {
                mView.onPayFailed("ALIPAY_APP");
            }
        }
    }

    private void showWXPay(Object retData) {
        try {
            // The same JSON round trip as for Alipay. Any exception, including a null
            // getRetData(), is printed and reported to the view as a failure.
            WxPayResponse wxPayResponse = new Gson().fromJson(new Gson().toJson(retData), WxPayResponse.class);

            String appId = wxPayResponse.getRetData().getAppid();

            // An empty appId ends the call with no request and no view callback. Otherwise the id
            // is stored under wx_app_id, and the API is created and registered with that same id
            // before sendReq.
            if (!TextUtils.isEmpty(appId)) {
                SavePermanentSharePrefs.getInstance().setData("wx_app_id", appId);
                api = WXAPIFactory.createWXAPI(mContext, appId);
                req = new PayReq();
                req.appId = appId;
                req.partnerId = wxPayResponse.getRetData().getPartnerid();
                req.prepayId = wxPayResponse.getRetData().getPrepayid();
                req.nonceStr = wxPayResponse.getRetData().getNoncestr();
                req.timeStamp = wxPayResponse.getRetData().getTimestamp();
                req.packageValue = wxPayResponse.getRetData().getPackageX();
                req.sign = wxPayResponse.getRetData().getSign();
                api.registerApp(appId);
                api.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mView != null) {
                mView.onPayFailed("WX_APP");
            }
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the presenter, and handleMessage runs there; only messages whose what equals
     * ALI_PAY_FLAG are handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG: {
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            //支付成功
                            verifyPaymentResults();
                            break;
                        case "6001":
                            //支付取消
                            break;
                        case "6002":
                            //网络连接出错
                            break;
                        default:
                            //支付失败
                            if (mView != null) {
                                mView.onPayFailed("ALIPAY_APP");
                            }
                            break;
                    }
                    break;
                }
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayResp(WXPayRespEvent event) {
        if (event != null && event.getResp() != null) {
            // Only errCode 0 and -1 are acted on: 0 reaches onPaySuccess through
            // verifyPaymentResults, -1 leads to onPayFailed with WX_APP, and any other code is
            // ignored, as is a null event or a null response.
            switch (event.getResp().errCode) {
                case -1:
                    if (mView != null) {
                        mView.onPayFailed("WX_APP");
                    }
                    break;
                case 0:
                    verifyPaymentResults();
                    break;
            }
        }
    }


    /**
     * Shared success path of both routes; it only tells the view and sends no request of its own.
     */
    private void verifyPaymentResults() {
        if (mView != null) {
            mView.onPaySuccess();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        mView = null;
        EntLib.eventUnRegister(this);
    }
}
