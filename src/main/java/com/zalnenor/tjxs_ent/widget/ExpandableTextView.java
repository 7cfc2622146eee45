/*
 * Shows text cut to a few lines with a trailing ellipsis. updateForRecyclerView stores the full
 * text and width in mFullText and mTextWidth, and then showText lays the text out.
 * getCollapsedText uses StaticLayout to keep the lines before the last allowed one, and trims that
 * last line until the ellipsis fits. When the width is unknown, the full text is shown first and a
 * posted runnable measures the width after layout.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 长文字收起显示：最多 {@link #COLLAPSED_LINES} 行（布局设了更小的 maxLines 时按布局），
 * 超出部分截掉并以“…”结尾，全文由点击后打开的详情页展示。
 * 行宽在列表中复用时可能还没测量，所以由 updateForRecyclerView 传入。
 * 直接 setText 时按普通 TextView 显示。
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private static final String ELLIPSIS = "…";

    private CharSequence mFullText;
    /**
     * A value of 0 or less means the width is unknown, and showText then shows the full, uncut
     * text.
     */
    private int mTextWidth;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置文字并按收起状态显示
     *
     * @param width 文字区域宽度（px）；0 表示未知，布局完成后再按实际宽度截断
     */
    public void updateForRecyclerView(CharSequence text, int width) {
        mFullText = text == null ? "" : text;
        mTextWidth = width;
        if (width <= 0) {
            super.setText(mFullText, BufferType.NORMAL);
            // Posted so that the runnable runs after the pending layout, when getWidth is real.
            // The text area is the view width minus the left and right compound padding.
            post(new Runnable() {
                @Override
                public void run() {
                    int measured = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
                    // It only fills in the width if it is still unknown, so a width passed by a
                    // later call is not replaced; it uses whatever mFullText holds when it runs.
                    if (measured > 0 && mTextWidth <= 0) {
                        mTextWidth = measured;
                        showText();
                    }
                }
            });
            return;
        }
        showText();
    }

    private void showText() {
        if (mFullText == null) {
            return;
        }
        if (mTextWidth <= 0) {
            super.setText(mFullText, BufferType.NORMAL);
            return;
        }
        super.setText(getCollapsedText(mFullText, mTextWidth), BufferType.NORMAL);
    }

    private int getCollapsedLines() {
        int maxLines = getMaxLines();
        // A layout maxLines of 1 or 2 is used as is; a larger or unset value gives 3.
        return maxLines > 0 && maxLines < COLLAPSED_LINES ? maxLines : COLLAPSED_LINES;
    }

    private CharSequence getCollapsedText(CharSequence text, int width) {
        int lines = getCollapsedLines();
        // Built with the view's own paint, spacing and font padding so that its line breaks match
        // what the TextView would show.
        Layout layout = new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= lines) {
            return text;
        }
        // Start and end offsets of the last line kept; every line before it is copied whole.
        int lastLineStart = layout.getLineStart(lines - 1);
        int lastLineEnd = layout.getLineEnd(lines - 1);
        // 最后一行去掉换行，再缩短到能放下“…”
        CharSequence lastLine = text.subSequence(lastLineStart, lastLineEnd);
        int end = lastLine.length();
        // A trailing line break would push the ellipsis onto a new line, so it is dropped first.
        while (end > 0 && (lastLine.charAt(end - 1) == '\n' || lastLine.charAt(end - 1) == '\r')) {
            end--;
        }
        float ellipsisWidth = getPaint().measureText(ELLIPSIS);
        // For example, with a width of 300px and an ellipsis of 12px, characters are removed from
        // the end until the rest of the line measures 288px or less.
        while (end > 0 && getPaint().measureText(lastLine, 0, end) + ellipsisWidth > width) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, lastLineStart));
        builder.append(lastLine.subSequence(0, end)).append(ELLIPSIS);
        return TextUtils.isEmpty(builder) ? text : builder;
    }
}
