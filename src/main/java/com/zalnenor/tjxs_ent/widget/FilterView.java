/*
 * Provides a filter header cell: a centred label with an arrow drawn to its right, whose colour
 * and arrow icon follow a three-state status. setStatus changes the text colour and arrow
 * together. setContent and setValue store the label and a caller-defined long that the view never
 * displays. Every constructor builds the child TextView and starts in the normal state.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenor.entlib.utils.DensityUtil;
import com.zalnenor.tjxs_ent.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Function:订单筛选view
 */
public class FilterView extends LinearLayout {
    private Context context;
    private TextView tvContent;
    private int status;
    private long value;
    private TextPaint mTextPaint;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the single TextView child at run time, so no layout file is needed.
     */
    private void initView(Context context) {
        this.context = context;
        tvContent = new TextView(context);
        setGravity(Gravity.CENTER);
        mTextPaint = tvContent.getPaint();
        // Sets the size on the TextView's paint to 13dp converted to pixels, not through
        // TextView.setTextSize.
        mTextPaint.setTextSize(DensityUtil.dp2px(context,13));
        addView(tvContent);
        // Calling setStatus here means the arrow drawable and colour are set before the first
        // draw.
        setStatus(STATUS_NORMAL);
    }

    /**
     * Only STATUS_UP and STATUS_DOWN use the highlight colour. Every other value, including
     * STATUS_NORMAL, gets the neutral colour and the no-arrow icon, but the raw value is still
     * stored and returned by getStatus.
     */
    public void setStatus(@FilterStatus int status) {
        this.status = status;
        int imgId;
        switch (status) {
            case STATUS_UP:
                imgId = R.drawable.engineer_arrow_up;
                tvContent.setTextColor(context.getResources().getColor(R.color.color_ff6633));
                break;
            case STATUS_DOWN:
                imgId = R.drawable.engineer_arrow_down;
                tvContent.setTextColor(context.getResources().getColor(R.color.color_ff6633));
                break;
            default:
                imgId = R.drawable.engineer_arrow_none;
                tvContent.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
        }
        Drawable drawable = getResources().getDrawable(imgId);
        // setCompoundDrawables draws using the bounds already on the drawable. Without these
        // bounds the arrow would have zero size and would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvContent.setCompoundDrawables(null, null, drawable,null);
        tvContent.setCompoundDrawablePadding(DensityUtil.dp2px(context,5));
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Only stored for the caller, for example a sort key. It has no effect on what is drawn.
     */
    public void setValue(long value) {
        this.value = value;
    }

    public String getContent() {
        return tvContent.getText().toString();
    }

    @FilterStatus
    public int getStatus() {
        return status;
    }

    public long getValue() {
        return value;
    }


    /**
     * The values are not in display order: down is 0, up is 1 and normal is 2. Code that compares
     * statuses numerically must use the constants.
     */
    public static final int STATUS_UP = 1;
    public static final int STATUS_DOWN = 0;
    public static final int STATUS_NORMAL = 2;


    @IntDef({STATUS_DOWN, STATUS_NORMAL, STATUS_UP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterStatus {
    }
}
