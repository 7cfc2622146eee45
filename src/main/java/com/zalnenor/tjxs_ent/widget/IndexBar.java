/*
 * A vertical strip of index strings that scrolls a bound RecyclerView. attachToRecyclerView
 * creates an IndexBarDataHelper, and updateIndexDatas refills the letters from the key set of the
 * helper's map, in that set's order. onDraw and onTouchEvent both size rows with getGapHeight, so
 * a touch maps to the letter drawn at that height. Down and move events highlight a letter, show
 * it in mPressedShowTextView and scroll the list; any other action clears all of this.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表右侧的字母索引条。索引取自列表数据中的 {@link IndexBarDataHelper.IndexSource}（只显示数据里有的字母），
 * 按住或滑动时把列表滚到该字母第一次出现的位置，并在 mPressedShowTextView 中显示当前字母。
 */
public class IndexBar extends View {

    private final Paint mPaint;
    private final List<String> mIndexDatas = new ArrayList<>();
    /** true：只显示数据中真实存在的索引 */
    private final boolean needRealIndex = true;

    private IndexBarDataHelper mDataHelper;
    private RecyclerView mRecyclerView;
    private TextView mPressedShowTextView;
    /**
     * -1 means nothing is pressed. It picks the highlighted letter in onDraw, and it lets move
     * events within the same letter skip the scroll.
     */
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 绑定列表。需在列表设置 adapter 之后调用。
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The helper receives this bar, and it also receives the list; a new helper replaces the
        // old one on each attach.
        mDataHelper = new IndexBarDataHelper(this);
        mDataHelper.setmRecyclerView(recyclerView);
    }

    /**
     * 按下时显示当前索引的 TextView（按下显示、抬起隐藏）
     */
    public void setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
    }

    public boolean isNeedRealIndex() {
        return needRealIndex;
    }

    /**
     * 数据变化后由 IndexBarDataHelper 调用，按数据重新取索引
     */
    public void updateIndexDatas() {
        mIndexDatas.clear();
        if (mDataHelper != null) {
            mIndexDatas.addAll(mDataHelper.getMap().keySet());
        }
        // onDraw reads mIndexDatas, so the view must be redrawn after the list changes.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            // The width fits a wide glyph ("W") plus the side padding and 8dp. AT_MOST caps it at
            // the parent's size, and UNSPECIFIED takes the wanted value as is.
            float maxText = mPaint.measureText("W");
            int wanted = (int) (maxText + getPaddingLeft() + getPaddingRight()
                    + 8 * getResources().getDisplayMetrics().density);
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(wanted, width) : wanted;
        }
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mIndexDatas.size();
        if (size == 0) {
            return;
        }
        float gap = getGapHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Offset from a line's vertical center to its baseline: with top -10 and bottom 3 it is
        // 13/2 - 3 = 3.5, so each letter is centred on centerY.
        float baselineOffset = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
        for (int i = 0; i < size; i++) {
            mPaint.setColor(i == mPressedIndex ? 0xffff6633 : 0xff666666);
            // With top padding 0 and a gap of 30, letter 2 is centred at 30 * 2 + 15 = 75.
            float centerY = getPaddingTop() + gap * i + gap / 2;
            canvas.drawText(mIndexDatas.get(i), centerX, centerY + baselineOffset, mPaint);
        }
    }

    /**
     * 每个索引占的高度：可用高度均分，但不超过两倍字高（索引少时集中在上方）
     */
    private float getGapHeight() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float maxGap = (metrics.bottom - metrics.top) * 2;
        // With 600px available, 26 letters get about 23px each. Five letters would get 120px, but
        // they are capped at twice the font height, so they gather near the top. Callers return
        // early on an empty list, so the size is never 0 here.
        return Math.min(available / mIndexDatas.size(), maxGap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Uses the same gap as onDraw, so y = 100 with a gap of 26 gives index 3. The
                // clamp maps touches above the first letter or below the last one to those end
                // letters.
                int index = (int) ((event.getY() - getPaddingTop()) / getGapHeight());
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                setBackgroundColor(0x11000000);
                // The scroll only happens when the finger reaches a different letter.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Any other action, not just up or cancel, ends the press state and hides the letter.
            default:
                setBackgroundColor(0x00000000);
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
    }

    private void onIndexPressed(String indexText) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(indexText);
        }
        if (mDataHelper == null || mRecyclerView == null) {
            return;
        }
        // -1 means the helper found no item for this letter.
        int position = mDataHelper.findPositionByIndexString(indexText);
        if (position == -1) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }
}
