/*
 * Animates this layout's own scroll offset with a Scroller. yScrollTo starts the animation and
 * invalidates. Each draw pass then calls computeScroll, which moves to the Scroller's current
 * position and asks for another frame until the Scroller finishes. All children move together
 * because the layout's own content offset changes.
 */
package com.zalnenor.entlib.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可以把内容整体平滑地上下移动的 LinearLayout（软键盘弹起时把输入区移上去）
 */
public class YScrollLinearLayout extends LinearLayout {

    private final Scroller mScroller;

    public YScrollLinearLayout(Context context) {
        this(context, null);
    }

    public YScrollLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YScrollLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
    }

    /**
     * 在 duration 毫秒内把内容滚动到纵向位置 y（正数向上移，0 为原位）
     */
    public void yScrollTo(int y, int duration) {
        // Stops any animation still running, so the new one starts from where the content is now.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        int startY = getScrollY();
        // Scroller takes a distance, not a target: from 0 to y = 300 the distance is 300. A
        // positive scrollY moves the content up.
        mScroller.startScroll(getScrollX(), startY, 0, y - startY, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Asks for another frame. The loop ends once computeScrollOffset returns false.
            postInvalidate();
        }
    }
}
