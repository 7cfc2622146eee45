// Stand-in for FlycoRoundView (com.flyco.roundview), written for this project: the library is not
// served here. Holds a round view's background settings and draws them as the view's background (a
// GradientDrawable: fill colour, corner radius, stroke). The settings start from the layout
// attributes rv_backgroundColor (color), rv_cornerRadius (dimension), rv_strokeWidth (dimension),
// rv_strokeColor (color) and rv_isRadiusHalfHeight (boolean), which the app's res/values must
// declare (looked up by name, as this stand-in has no R of its own); without rv_backgroundColor a
// plain colour from android:background is the fill. Each setter redraws.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class RoundViewDelegate {
    private static final String[] ATTRS = {"rv_backgroundColor", "rv_cornerRadius", "rv_strokeWidth",
            "rv_strokeColor", "rv_isRadiusHalfHeight"};

    private final View view;
    private int backgroundColor = Color.TRANSPARENT;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private boolean radiusHalfHeight;
    private boolean hasBackgroundColor;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        boolean styled = attrs != null && readAttributes(context, attrs);
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable && !hasBackgroundColor) {
            backgroundColor = ((ColorDrawable) background).getColor();
        }
        // a drawable background from android:background stays when no rv_* attribute replaces it
        if (styled || background == null || background instanceof ColorDrawable) {
            apply();
        }
    }

    /** Whether any rv_* attribute was set. */
    private boolean readAttributes(Context context, AttributeSet attrs) {
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        // obtainStyledAttributes wants the ids in ascending order, without the missing ones
        int[] sorted = Arrays.copyOf(ids, ids.length);
        Arrays.sort(sorted);
        int first = 0;
        while (first < sorted.length && sorted[first] == 0) {
            first++;
        }
        if (first == sorted.length) {
            return false;
        }
        sorted = Arrays.copyOfRange(sorted, first, sorted.length);
        TypedArray ta = context.obtainStyledAttributes(attrs, sorted);
        try {
            int i = index(sorted, ids[0]);
            hasBackgroundColor = i >= 0 && ta.hasValue(i);
            if (i >= 0) backgroundColor = ta.getColor(i, backgroundColor);
            i = index(sorted, ids[1]);
            if (i >= 0) cornerRadius = ta.getDimensionPixelSize(i, cornerRadius);
            i = index(sorted, ids[2]);
            if (i >= 0) strokeWidth = ta.getDimensionPixelSize(i, strokeWidth);
            i = index(sorted, ids[3]);
            if (i >= 0) strokeColor = ta.getColor(i, strokeColor);
            i = index(sorted, ids[4]);
            if (i >= 0) radiusHalfHeight = ta.getBoolean(i, radiusHalfHeight);
            return ta.getIndexCount() > 0;
        } finally {
            ta.recycle();
        }
    }

    /** The index of id in sorted, or -1 when the attr is not declared. */
    private static int index(int[] sorted, int id) {
        return id == 0 ? -1 : Arrays.binarySearch(sorted, id);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        apply();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        apply();
    }

    void apply() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(radiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        bg.setStroke(strokeWidth, strokeColor);
        view.setBackground(bg);
    }

    boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }
}
