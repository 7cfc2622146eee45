/*
 * Measures a view with no size limits so its content size can be read before the view is shown.
 */
package com.zalnenor.entlib.widget.popupwindow.util;

import android.view.View;

public class PopupWindowViewUtil {

    /**
     * 在显示前按内容测量视图，之后 getMeasuredWidth / getMeasuredHeight 可用
     */
    public static void measureWidthAndHeight(View view) {
        // With UNSPECIFIED the size argument is ignored, so the view takes whatever width and
        // height its content asks for.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }
}
