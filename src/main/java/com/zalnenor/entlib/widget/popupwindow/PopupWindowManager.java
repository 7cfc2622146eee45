/*
 * Holds at most one CommonPopupWindow. Each show method first dismisses the current one, then
 * builds a new window through CommonPopupWindow.Builder and shows it. showAll docks a full-width
 * popup at the bottom of the decor view with alpha 0.5. showReminder places a wrap-content popup
 * around an anchor using the content's measured size.
 */
package com.zalnenor.entlib.widget.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenor.entlib.widget.popupwindow.manager.CommonPopupWindow;

/**
 * 两种常用弹窗：底部整宽弹窗（分享等）与长按条目时显示在条目上方的小弹窗。
 * 一个实例同一时间管理一个弹窗，dismiss() 关闭它。
 */
public class PopupWindowManager {

    private CommonPopupWindow mPopupWindow;

    /**
     * 屏幕底部整宽弹出，背后页面变暗
     *
     * @param outsideTouchable 点弹窗外是否关闭
     */
    public void showAll(Activity activity, int layoutResId, boolean outsideTouchable,
                        CommonPopupWindow.ViewInterface listener) {
        // Dismissing first restores the previous popup's alpha and keeps two popups from being
        // open at once.
        dismiss();
        mPopupWindow = new CommonPopupWindow.Builder(activity)
                .setView(layoutResId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(android.R.style.Animation_InputMethod)
                .setOutsideTouchable(outsideTouchable)
                .setViewOnclickListener(listener)
                .create();
        // BOTTOM gravity against the decor view pins the popup to the bottom edge of the window.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示在 anchor 正上方并水平居中；上方放不下时显示在下方
     *
     * @param outsideTouchable 点弹窗外是否关闭
     */
    public void showReminder(Activity activity, View anchor, int layoutResId, boolean outsideTouchable,
                             CommonPopupWindow.ViewInterface listener) {
        dismiss();
        mPopupWindow = new CommonPopupWindow.Builder(activity)
                .setView(layoutResId)
                .setOutsideTouchable(outsideTouchable)
                .setViewOnclickListener(listener)
                .create();
        // The content is not laid out yet. Its measured size comes from the measure pass in the
        // CommonPopupWindow constructor.
        View content = mPopupWindow.getView();
        int popWidth = content.getMeasuredWidth();
        int popHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: anchor 400 wide and popup 200 wide give xoff 100, which centers the popup under
        // the anchor.
        int xoff = (anchor.getWidth() - popWidth) / 2;
        // showAsDropDown places the popup below the anchor, so -anchorHeight - popHeight lifts it
        // above. Example: anchor top 800, anchor height 100, popup height 150 give yoff -250 and a
        // popup top at 650. With less room above than the popup's height, yoff is 0 and the popup
        // stays below.
        int yoff = location[1] >= popHeight ? -anchor.getHeight() - popHeight : 0;
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        // Safe to call before anything was shown, or twice in a row.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
