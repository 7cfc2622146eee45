/*
 * PopupWindow built only through its Builder. The constructor inflates the layout, measures it
 * before display, applies size, focus, outside touch and animation, and hands the view to the
 * caller's ViewInterface for binding. Showing with showAtLocation or showAsDropDown sets the host
 * activity window's alpha to the configured level. The dismiss listener puts it back to 1.
 */
package com.zalnenor.entlib.widget.popupwindow.manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalnenor.entlib.widget.popupwindow.util.PopupWindowViewUtil;

/**
 * 由布局创建的 PopupWindow。可以让背后的页面变暗，关闭时恢复。
 */
public class CommonPopupWindow extends PopupWindow {

    private final Activity mActivity;
    private final View mView;
    private final float mBackgroundAlpha;

    /**
     * The constructor is private, so every instance comes from Builder.create().
     */
    private CommonPopupWindow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        mBackgroundAlpha = builder.backgroundAlpha;
        // Inflated with a null parent, so the root's XML layout params are ignored. Size comes
        // only from the builder's width and height.
        mView = LayoutInflater.from(mActivity).inflate(builder.layoutResId, null);
        // Measuring here lets callers read getMeasuredWidth and getMeasuredHeight before the popup
        // is shown.
        PopupWindowViewUtil.measureWidthAndHeight(mView);
        setContentView(mView);
        setWidth(builder.width);
        setHeight(builder.height);
        // Focusable means the popup takes key input, so the back key dismisses it.
        setFocusable(true);
        // 有背景时点外部才能关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        // 0 means no style was set, and the platform's default animation is kept.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        if (builder.listener != null) {
            // The binding callback runs once, right after inflation and before any show.
            builder.listener.getChildView(mView, builder.layoutResId);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each dismissal, whatever the cause, restores the activity window to full
                // opacity.
                setBackgroundAlpha(1f);
            }
        });
    }

    public View getView() {
        return mView;
    }

    /**
     * 显示时按设置让页面变暗
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Alpha is applied after super shows the popup. With the default level of 1 the page is
        // unchanged.
        setBackgroundAlpha(mBackgroundAlpha);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setBackgroundAlpha(mBackgroundAlpha);
    }

    private void setBackgroundAlpha(float alpha) {
        // An activity with no window has nothing to change.
        if (mActivity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // Window alpha ranges from 0 to 1. showAll uses 0.5.
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * 创建后把内容视图交给调用方绑定事件
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    /**
     * Defaults: wrap_content for both sizes, alpha 1 (no dimming), outside touch closes the popup,
     * animation 0 (platform default), no listener. setView must be called before create, because
     * the constructor inflates layoutResId.
     */
    public static class Builder {
        private final Activity activity;
        private int layoutResId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private float backgroundAlpha = 1f;
        private boolean outsideTouchable = true;
        private int animationStyle;
        private ViewInterface listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 显示时页面的透明度，1 为不变暗
         */
        public Builder setBackGroundLevel(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds and inflates a new window, so one builder can produce several
         * independent popups.
         */
        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
