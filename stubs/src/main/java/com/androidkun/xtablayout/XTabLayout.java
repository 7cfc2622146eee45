// Stand-in for XTabLayout (com.androidkun.xtablayout), written for this project: the library is not
// served here. The app only sets its tabs up from a ViewPager, which the support library's TabLayout
// does (tab count and titles from the pager's adapter, selection kept in step with the pager).
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
