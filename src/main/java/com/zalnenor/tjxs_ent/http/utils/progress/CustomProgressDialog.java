/*
 * Builds a loading dialog in code, with no layout file: a rounded, translucent panel holding a
 * spinner above an optional tip text. Sizes are written in dp and multiplied by screen density.
 * The window background is cleared so that only the panel shows, over a light dim.
 */
package com.zalnenor.tjxs_ent.http.utils.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹框：转圈 + 可选的提示文字（文字为空时隐藏）
 */
public class CustomProgressDialog extends Dialog {

    private TextView tvTip;

    public CustomProgressDialog(Context context) {
        super(context);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels: at density 2.0 this gives 40 px, and at 1.5 it gives 30 px;
        // the int cast drops any fraction.
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth((int) (100 * density));
        GradientDrawable bg = new GradientDrawable();
        // An ARGB colour with alpha CC, which gives a mostly opaque black.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        content.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new LinearLayout.LayoutParams(
                (int) (40 * density), (int) (40 * density)));

        tvTip = new TextView(context);
        tvTip.setTextColor(Color.WHITE);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setVisibility(View.GONE);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = (int) (10 * density);
        content.addView(tvTip, tipParams);

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // Clearing the default window background leaves only the rounded panel visible, and
            // 0.2 dims the screen behind it only lightly.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
    }

    /**
     * 提示文字，空则只显示转圈
     */
    public void setTipText(String tip) {
        tvTip.setText(tip);
        // Null and empty text both hide the view, so the panel shrinks back to the spinner alone.
        tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }
}
