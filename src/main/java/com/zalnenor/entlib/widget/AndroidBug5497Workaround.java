/*
 * Watches every global layout of the content view's first child. Whenever the bottom of the
 * visible frame changes, it resizes that child so it ends at that bottom. A height loss greater
 * than a quarter of the root view counts as the keyboard showing, and an activity that implements
 * OnKeyboardListener is told only when that state flips. assistActivity must run after
 * setContentView, because with no child yet no listener is registered.
 */
package com.zalnenor.entlib.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（隐藏状态栏或沉浸式）页面里 adjustResize 不起作用（Android issue 5497）：
 * 监听可见区域的变化，把页面内容的高度改为键盘以上的可见高度，
 * 并在 Activity 实现了 {@link OnKeyboardListener} 时告诉它键盘的显示与高度。
 */
public class AndroidBug5497Workaround {

    private final Activity mActivity;
    private final View mChildOfContent;
    private int usableHeightPrevious;
    private boolean keyboardShowing;

    /**
     * The instance isn't stored anywhere. It stays reachable through the layout listener, which
     * holds it.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        mActivity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // With no content view yet the constructor returns early, and nothing is ever resized.
        if (mChildOfContent == null) {
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Global layout fires often. Skipping an unchanged height also stops a loop, because
        // requestLayout below fires another global layout that then returns here.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        // 根视图高度即没有键盘时的可用高度
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // Example: root 2000, visible bottom 1200, difference 800, more than 500, so the keyboard
        // counts as showing. A bar alone stays under the quarter.
        boolean showing = heightDifference > usableHeightSansKeyboard / 4;
        if (showing) {
            // 键盘弹出：内容从自身顶边到键盘上沿为止
            int[] location = new int[2];
            mChildOfContent.getLocationOnScreen(location);
            // Example: visible bottom 1200 and child top on screen at 60 give a height of 1140.
            params.height = usableHeightNow - location[1];
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        // Only flips are reported. A height change while the keyboard stays up resizes the child
        // but doesn't call the listener. The reported height is root height minus the visible
        // bottom, so any bottom system bar is included.
        if (showing != keyboardShowing) {
            keyboardShowing = showing;
            if (mActivity instanceof OnKeyboardListener) {
                ((OnKeyboardListener) mActivity).onShow(showing, showing ? heightDifference : 0);
            }
        }
    }

    /**
     * 当前可见区域的底边（即键盘以上的高度）
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The frame is in screen coordinates. Using bottom rather than height keeps the status bar
        // above the frame in the value, which matches the root height it is compared with.
        return r.bottom;
    }

    public interface OnKeyboardListener {
        /**
         * @param showKeyboard 键盘是否显示
         * @param height       键盘高度（px），隐藏时为 0
         */
        void onShow(boolean showKeyboard, int height);
    }
}
