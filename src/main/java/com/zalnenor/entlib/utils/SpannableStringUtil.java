/*
 * Wraps a string in a SpannableStringBuilder and applies one span over the half-open range [start,
 * end), either an absolute size in dp or a foreground color. Each call builds a fresh builder, so
 * spans from two calls are never combined.
 */
package com.zalnenor.entlib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 给字符串的一段 [start, end) 设置字号或颜色
 */
public class SpannableStringUtil {

    /**
     * @param textSizeDp 字号，单位 dp
     */
    public static SpannableStringBuilder changeTextSize(String text, int textSizeDp, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The true flag makes AbsoluteSizeSpan read the size as dp. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge of the range outside the span.
        builder.setSpan(new AbsoluteSizeSpan(textSizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * @param color 颜色值（不是资源 id）
     */
    public static SpannableStringBuilder changeTextColor(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
