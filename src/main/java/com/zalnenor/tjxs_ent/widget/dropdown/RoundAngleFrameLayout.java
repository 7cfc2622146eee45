/*
 * Clips everything the layout draws, its background and children alike, to a rounded rectangle the
 * size of the view. The clip path is rebuilt whenever the size changes and is applied around each
 * draw pass.
 */
package com.zalnenor.tjxs_ent.widget.dropdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 内容按圆角（8dp）裁剪的 FrameLayout
 */
public class RoundAngleFrameLayout extends FrameLayout {

    private final float mRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 8 dp converted to pixels, e.g. 16 px at density 2.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
        // 让背景也按圆角裁剪
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and then restoring to the same count keeps the clip from reaching whatever the
        // parent draws after this view.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
