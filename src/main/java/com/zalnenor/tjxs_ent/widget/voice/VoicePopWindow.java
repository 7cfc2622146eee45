/*
 * Wraps a PopupWindow for a centred recording prompt, set up through a builder. The builder
 * collects the view, size, dimming, outside-tap and dismiss-listener options, and create passes
 * them to the private constructor, which configures the popup once. Showing can dim the host
 * Activity's window, and every dismissal restores full opacity before calling the caller's
 * listener.
 */
package com.zalnenor.tjxs_ent.widget.voice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 录音时居中显示的提示弹窗，由 {@link PopupWindowBuilder} 创建。
 * 不允许点外部关闭时，弹窗不拦截外面的触摸（按住说话的按钮仍能收到抬起事件）。
 */
public class VoicePopWindow {

    /**
     * Window alpha given to the host Activity while the popup shows with dimming enabled.
     */
    private static final float DARK_ALPHA = 0.7f;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean enableBackgroundDark;

    private VoicePopWindow(PopupWindowBuilder builder) {
        mContext = builder.context;
        enableBackgroundDark = builder.enableBackgroundDark;
        // A size of 0 in either direction, the builder's default, means the popup wraps its
        // content view.
        int width = builder.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : builder.width;
        int height = builder.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : builder.height;
        mPopupWindow = new PopupWindow(builder.contentView, width, height);
        if (builder.outsideTouchableDismiss) {
            // Being focusable and outside-touchable, with a background set, lets a tap outside
            // close the popup.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(false);
        }
        final PopupWindow.OnDismissListener listener = builder.onDismissListener;
        // Wraps the caller's listener so the window alpha returns to 1 on any dismissal, whether
        // it comes from dissmiss or from an outside tap.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public VoicePopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Showing while already shown does nothing, so the background is not dimmed a second time.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(parent, gravity, x, y);
            if (enableBackgroundDark) {
                setBackgroundAlpha(DARK_ALPHA);
            }
        }
        return this;
    }

    /**
     * Calling this when the popup is not showing has no effect.
     */
    public void dissmiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void setBackgroundAlpha(float alpha) {
        // Does nothing when dimming is off or the context is not an Activity, because only an
        // Activity's window is changed here.
        if (!enableBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private int width;
        private int height;
        private boolean enableBackgroundDark;
        /**
         * Defaults to true, so the popup closes on an outside tap unless this is switched off.
         */
        private boolean outsideTouchableDismiss = true;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * 显示时背后页面是否变暗
         */
        public PopupWindowBuilder enableBackgroundDark(boolean enable) {
            this.enableBackgroundDark = enable;
            return this;
        }

        /**
         * 点弹窗外是否关闭
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean enable) {
            this.outsideTouchableDismiss = enable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * 宽高（px），0 为按内容
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public VoicePopWindow create() {
            return new VoicePopWindow(this);
        }
    }
}
