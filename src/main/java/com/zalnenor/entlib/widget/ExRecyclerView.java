/*
 * RecyclerView for use inside a scrolling parent. It measures its height against a huge AT_MOST
 * bound, so every item is laid out and the view takes its full content height. Nested scrolling is
 * disabled, so the parent does all the scrolling.
 */
package com.zalnenor.entlib.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌在 ScrollView 中的 RecyclerView：按全部内容的高度测量，自身不滚动
 */
public class ExRecyclerView extends RecyclerView {

    public ExRecyclerView(Context context) {
        this(context, null);
    }

    public ExRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted down to fit the
        // remaining 30. The incoming heightSpec is ignored, so any height set in XML is
        // overridden.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
