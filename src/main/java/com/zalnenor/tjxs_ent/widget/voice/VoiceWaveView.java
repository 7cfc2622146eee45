/*
 * Draws a centred row of vertical lines from three integer lists, joined as headers, bodies and
 * footers, each scaled against the largest value to the view's inner height. While started, an
 * infinite linear animator feeds a 0-to-1 fraction and invalidates on each frame. In UP_DOWN mode
 * currentHeights uses that fraction to pulse each body line, and in LEFT_RIGHT mode each repeat
 * rotates the body list instead. The started flag survives detaching, so the animator is cancelled
 * when the view leaves the window and rebuilt when it returns.
 */
package com.zalnenor.tjxs_ent.widget.voice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 录音时的声波动画：一排竖线，头部（header）与尾部（footer）固定，中间（body）按 duration 周期跳动。
 * 线条高度按各值与其中最大值的比例占满视图高度。
 */
public class VoiceWaveView extends View {

    private final List<Integer> headers = new ArrayList<>();
    private final List<Integer> bodies = new ArrayList<>();
    private final List<Integer> footers = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * Read only when the animator is built, so a new duration takes effect at the next start or
     * reattach.
     */
    private long duration = 200;
    private WaveMode waveMode = WaveMode.UP_DOWN;
    private LineType lineType = LineType.BAR_CHART;
    private float lineSpace;
    private float lineWidth;

    private ValueAnimator mAnimator;
    /**
     * Position within the current cycle, from 0 to 1, read by currentHeights.
     */
    private float mFraction;
    private boolean started;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        lineSpace = 4 * density;
        lineWidth = 4 * density;
        mPaint.setColor(0xffffffff);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 跳动一个周期的毫秒数
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setWaveMode(WaveMode waveMode) {
        this.waveMode = waveMode;
    }

    public void setLineType(LineType lineType) {
        this.lineType = lineType;
    }

    public void setLineColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * 线条间距（px）
     */
    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    /**
     * 线条宽度（px）
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void addHeader(int value) {
        headers.add(value);
    }

    public void addBody(int value) {
        bodies.add(value);
    }

    public void addFooter(int value) {
        footers.add(value);
    }

    /**
     * 开始跳动；视图离开窗口时暂停，回到窗口时继续
     */
    public void start() {
        started = true;
        startAnimator();
    }

    public void stop() {
        started = false;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void startAnimator() {
        // Cancels any previous animator, so calling start twice does not leave two running.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(duration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // 左右模式：每个周期中间部分整体右移一格
                if (waveMode == WaveMode.LEFT_RIGHT && bodies.size() > 1) {
                    // Moves the last value to the front, e.g. [1, 2, 3] becomes [3, 1, 2].
                    Collections.rotate(bodies, 1);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if start was called and stop has not been called since; it builds a fresh
        // animator because the old one was cancelled on detach.
        if (started) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Float> heights = currentHeights();
        int count = heights.size();
        if (count == 0) {
            return;
        }
        float totalWidth = count * lineWidth + (count - 1) * lineSpace;
        float startX = (getWidth() - totalWidth) / 2f + lineWidth / 2f;
        float centerY = getHeight() / 2f;
        mPaint.setStrokeWidth(lineWidth);
        if (lineType == LineType.LINE_GRAPH) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPath.reset();
            for (int i = 0; i < count; i++) {
                float x = startX + i * (lineWidth + lineSpace);
                // Each point is the top of that line's bar, so the polyline follows the bar tops
                // above the centre.
                float y = centerY - heights.get(i) / 2f;
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                float x = startX + i * (lineWidth + lineSpace);
                // 圆头线帽会向两端各多出半个线宽
                float half = Math.max(0f, heights.get(i) / 2f - lineWidth / 2f);
                // E.g. a height of 40 and a width of 4 give half = 18, and the caps bring the
                // drawn length back to 40; a height below the line width leaves a round dot.
                canvas.drawLine(x, centerY - half, x, centerY + half, mPaint);
            }
        }
    }

    /**
     * 各线条此刻的高度（px）
     */
    private List<Float> currentHeights() {
        List<Integer> values = new ArrayList<>(headers.size() + bodies.size() + footers.size());
        values.addAll(headers);
        values.addAll(bodies);
        values.addAll(footers);
        // Starting at 1 keeps the divisor positive when the lists are empty or hold only values of
        // 0 or less.
        int max = 1;
        for (int value : values) {
            max = Math.max(max, value);
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        List<Float> heights = new ArrayList<>(values.size());
        for (int i = 0; i < values.size(); i++) {
            float scale = 1f;
            // Body lines are the indices after the headers and before the footers in the joined
            // list.
            boolean isBody = i >= headers.size() && i < headers.size() + bodies.size();
            if (isBody && started && waveMode == WaveMode.UP_DOWN) {
                int bodyIndex = i - headers.size();
                // Each body line is offset by pi / n, so the peaks travel along the row; e.g. with
                // 4 bodies, bodyIndex 1 at fraction 0.5 gives a phase of 0.75 pi, |sin| of about
                // 0.707 and a scale of about 0.795.
                double phase = Math.PI * (mFraction + (double) bodyIndex / bodies.size());
                scale = 0.3f + 0.7f * (float) Math.abs(Math.sin(phase));
            }
            // Heights never drop below the line width; e.g. available 100, value 5, max 10 and
            // scale 0.795 give 39.75 px.
            heights.add(Math.max(lineWidth, available * values.get(i) / max * scale));
        }
        return heights;
    }
}
