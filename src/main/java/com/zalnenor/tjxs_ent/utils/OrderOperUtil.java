/*
 * Builds and shows a confirmation dialog for an order action through chained calls that share the
 * context, operation code and tip text held in fields. create must come first: setOper is ignored
 * without a context and chooses the tip text from the code, isComplaining may swap that text, and
 * setCancelTips may replace it for code 201. setCallBack comes last, because it both stores the
 * callback and shows the dialog. The dialog's positive button calls the stored callback.
 */
package com.zalnenor.tjxs_ent.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalnenor.entlib.utils.dialog.DialogMgr;
import com.zalnenor.entlib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs_ent.R;

/**
 * Function:订单操作弹窗工具类
 */
public class OrderOperUtil {

    private Context mContext;
    /**
     * -1 means no operation has been chosen yet, and isComplaining does nothing while it holds.
     */
    private int mOper = -1;
    private String mTips;
    private CallBack mCallBack;

    public OrderOperUtil create(Context context) {
        this.mContext = context;
        return this;
    }

    /**
     * If create was not called, this returns without storing the code, so mOper stays -1. A code
     * outside the five listed sets mTips to null, and setCallBack then shows no dialog.
     */
    public OrderOperUtil setOper(int oper) {
        if (mContext != null) {
            mOper = oper;
            switch (mOper) {
                case 202:
                    mTips = mContext.getString(R.string.order_det_pass_tips);
                    break;
                case 206:
                    mTips = mContext.getString(R.string.order_det_reject_tips);
                    break;
                case 210:
                    mTips = mContext.getString(R.string.order_det_delete_tips);
                    break;
                case 203:
                    mTips = mContext.getString(R.string.order_det_complaint_tips);
                    break;
                case 201:
                    mTips = mContext.getString(R.string.order_det_cancel_tips);
                    break;
                default:
                    mTips = null;
                    break;
            }
        }
        return this;
    }

    /**
     * Must follow setOper, because it reads mOper. Only codes 202 and 201 have a complaining text;
     * any other code keeps the text chosen by setOper.
     */
    public OrderOperUtil isComplaining(boolean isComplaining){
        if (mContext != null && mOper != -1 && isComplaining) {
            switch (mOper) {
                case 202:
                    mTips = mContext.getString(R.string.order_det_pass_complaining_tips);
                    break;
                case 201:
                    mTips = mContext.getString(R.string.order_det_cancel_complaining_tips);
                    break;
                default:
                    break;
            }
        }
        return this;
    }

    /**
     * Replaces the text only for code 201 and a non-empty argument. Call it after isComplaining,
     * because isComplaining would overwrite it again.
     */
    public OrderOperUtil setCancelTips(String cancelTips) {
        if (mOper == 201 && !TextUtils.isEmpty(cancelTips)) {
            mTips = cancelTips;
        }
        return this;
    }

    /**
     * Shows nothing when the context or tip is null. The context is cast to Activity, so create
     * must have received an Activity or this throws ClassCastException. The callback is stored
     * before the dialog opens, so the positive button can reach it.
     */
    public void setCallBack(CallBack callBack) {
        if (mContext != null && mTips != null) {
            this.mCallBack = callBack;
            DialogMgr.with((Activity) mContext)
                    .setType(1)
                    .setTitle(mTips)
                    .setPositive(mContext.getString(R.string.order_det_dialog_ensure))
                    .setNegative(mContext.getString(R.string.order_det_dialog_cancel))
                    .setListener(new DialogListener() {
                        @Override
                        public void onPositive() {
                            // Only the positive button reaches the caller; the negative handler is
                            // empty, so cancelling just closes the dialog.
                            if (mCallBack != null) {
                                mCallBack.onOrderOper();
                            }
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).create();
        }
    }

    public interface CallBack {
        void onOrderOper();
    }

}
