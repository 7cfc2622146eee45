/*
 * Draws a single dashed grey line through the middle of the view. It is vertical when the view is
 * taller than wide, and horizontal otherwise, square views included. The stroke and dash lengths
 * scale with screen density, and the one Path is rebuilt on each draw.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线：高大于宽时画竖线（居中），否则画横线
 */
public class DashedLineView extends View {

    private final Paint mPaint;
    private final Path mPath = new Path();

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xffcccccc);
        // The stroke is at least 1px: on density 2 it is 2px wide, with 8px dashes and 6px gaps.
        mPaint.setStrokeWidth(Math.max(1f, density));
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        // 虚线效果需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The path is reused across draws to avoid allocating in onDraw; reset clears the previous
        // segment so the lines do not pile up.
        mPath.reset();
        if (height > width) {
            mPath.moveTo(width / 2f, 0);
            mPath.lineTo(width / 2f, height);
        } else {
            mPath.moveTo(0, height / 2f);
            mPath.lineTo(width, height / 2f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
