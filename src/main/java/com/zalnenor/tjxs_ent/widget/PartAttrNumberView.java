/*
 * A number stepper whose value is kept as a decimal string and changed by the bean's step, within
 * the bean's minimum and maximum, when the minus or plus control is pressed. The adding and
 * subtracting is done through Arith, and the limits are checked through BigDecimal comparison.
 * Call setBean first: a press does nothing until a bean is set, and setValueText reads the bean.
 * After each change, setValueText formats the value, shows it and passes the shown text to the
 * listener.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.http.model.response.ServiceAttrBean;
import com.zalnenor.tjxs_ent.utils.Arith;

import java.math.BigDecimal;

/**
 * 配件加减数量
 */

public class PartAttrNumberView extends FrameLayout implements View.OnClickListener {

    private ImageView tvMinus;
    private TextView tvValue;
    private TextView tvPlus;
    /**
     * Supplies the minimum, maximum, step, default and value type; it stays null until setBean is
     * called.
     */
    private ServiceAttrBean bean;
    /**
     * The current value as a decimal string; it can carry a trailing ".0" until setValueText trims
     * it for value type 1.
     */
    private String value;
    private onValueChangeListener onValueChangeListener;


    public PartAttrNumberView(@NonNull Context context) {
        this(context, null);
    }

    public PartAttrNumberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartAttrNumberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // The layout is inflated with attachToRoot set to true, so the findViewById calls below
        // look it up among this view's own children.
        LayoutInflater.from(context).inflate(R.layout.layout_part_attr_number, this, true);
        tvMinus = findViewById(R.id.tv_minus);
        tvValue = findViewById(R.id.tv_value);
        tvPlus = findViewById(R.id.tv_plus);
        tvMinus.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (bean != null) {
            switch (v.getId()) {
                case R.id.tv_minus:
                    if (TextUtils.isEmpty(value)) {
                        value = "0";
                    }
                    // The step is subtracted only while the minimum is strictly below the current
                    // value, since compare returns -1 for less. For example, with min 0 and step
                    // 1, a value of 1 becomes 0, and a value of 0 stays at 0.
                    if (compare(String.valueOf(bean.getValueMin()),value) == -1) {
                        value = "" + Arith.sub(value, String.valueOf(bean.getValueAdd()));
                    }
                    break;
                case R.id.tv_plus:
                    if (TextUtils.isEmpty(value)) {
                        value = "0";
                    }
                    // The step is added only when the new sum does not exceed the maximum.
                    // For example, with max 10, step 1 and value 9, the press gives 10.
                    if (compare(String.valueOf(bean.getValueMax()),"" + Arith.add(value,String.valueOf(bean.getValueAdd()))) >= 0) {
                        value = "" + Arith.add(value,String.valueOf(bean.getValueAdd()));
                    }
                    break;
            }
            setValueText();
        }
    }

    /**
     * A non-empty s is used first; if s is empty, the bean's default is used, and if there is no
     * default the value is "0".
     */
    public void setBean(ServiceAttrBean bean, String s) {
        this.bean = bean;
        if (TextUtils.isEmpty(s)) {
            if (bean.getValueDef() == null) {
                value = "0";
            } else {
               value = String.valueOf(bean.getValueDef());
            }
        } else {
            value = s;
        }
        setValueText();
    }

    private void setValueText() {
        // With no default and a value of "0" that the view already shows, the text and listener
        // are left untouched; a step down to "0" is shown and passed on.
        if (bean.getValueDef() != null || !"0".equals(value) || !value.equals(tvValue.getText().toString())) {
            // For value type 1 a trailing ".0" is cut from the stored value as well as from the
            // text, so "3.0" becomes "3" while "3.5" is kept as it is.
            if (bean.getValueType() == 1) {
                if (value.endsWith(".0")) {
                    value = value.substring(0,value.length() - 2);
                }
                tvValue.setText(value);
            } else {
                tvValue.setText(value);
            }
            if (onValueChangeListener != null) {
                // The listener gets the text as shown, which is the trimmed form for value type 1.
                onValueChangeListener.onValueChange(tvValue.getText().toString());
            }
        }
    }

    public String getValue() {
        return value;
    }


    public void setOnValueChangeListener(PartAttrNumberView.onValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public interface onValueChangeListener{
        void onValueChange(String value);
    }

    /**
     * Returns -1, 0 or 1 from BigDecimal.compareTo; a string that is not numeric makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    private int compare(String a,String b){
        BigDecimal bigDecimal1 = new BigDecimal(a);
        BigDecimal bigDecimal2 = new BigDecimal(b);
        return bigDecimal1.compareTo(bigDecimal2);
    }
}
