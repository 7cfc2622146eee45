/*
 * Converts dp to px and rounds to the nearest pixel. For example, 10 dp at density 1.5 gives 15 +
 * 0.5 → 15.
 */
package com.zalnenor.entlib.utils;

import android.content.Context;

/**
 * dp / px 换算
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
