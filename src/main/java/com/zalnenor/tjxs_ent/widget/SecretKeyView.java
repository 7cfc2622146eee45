/*
 * Shows a string as a horizontal, vertically centred row of boxed TextViews, one per character.
 * setText replaces the previous boxes, while null or empty text leaves the current row as it is.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;

public class SecretKeyView extends LinearLayout {

    /**
     * Set by init from every constructor, and used to create the character views and look up
     * resources.
     */
    private Context mContext;

    public SecretKeyView(Context context) {
        super(context);
        init(context);
    }

    public SecretKeyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SecretKeyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 根据提供的文本动态显示密码
     *
     * @param text 密码文本
     */
    public void setText(String text) {
        if (mContext != null && !TextUtils.isEmpty(text)) {
            removeAllViews();
            for (int i = 0; i < text.length(); i++) {
                TextView tv = new TextView(mContext);
                LayoutParams params = new NestRadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The right margin is 10 dp turned into pixels through EntLib.density, so a
                // density of 3 gives 30 px.
                params.rightMargin = (int) (EntLib.density * 10);
                tv.setLayoutParams(params);
                tv.setBackgroundResource(R.drawable.shape_orderdet_secretkey_bg);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tv.setIncludeFontPadding(false);
                // Each box takes one UTF-16 char, so a character outside the Basic Multilingual
                // Plane is split across two boxes.
                tv.setText(text.substring(i, i + 1));
                tv.setGravity(Gravity.CENTER);
                addView(tv);
            }
        }
    }
}
