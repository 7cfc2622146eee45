/*
 * Provides a quantity stepper built from minus and plus buttons around an EditText. The buttons
 * read the current text and step it within minNumber and maxNumber, where a maximum of -1 means
 * there is no upper limit. Typed text is limited only by length and is not clamped to the range.
 * Every text change, including one caused by the buttons or setText, is forwarded to the optional
 * onTextChangedListener.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenor.entlib.app.EntLib;
import com.zalnenor.tjxs_ent.R;

public class NumberInputView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private TextView tvMinus;
    private TextView tvPlus;
    private EditText etNum;
    private Context mContext;
    /**
     * The default maximum of 999 matches the default length filter of three digits.
     */
    private int maxNumber = 999;
    private int minNumber=1;

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_number_input, this, true);
        tvPlus = findViewById(R.id.tv_plus);
        tvMinus = findViewById(R.id.tv_minus);
        etNum = findViewById(R.id.et_num);
        tvPlus.setOnClickListener(this);
        tvMinus.setOnClickListener(this);
        etNum.addTextChangedListener(this);
        // Restricts typing to three characters, which matches the default maximum. setMaxNumber
        // replaces this filter.
        etNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }

    @Override
    public void onClick(View v) {
        // Clearing focus first ends editing, so the value the button writes replaces the text
        // being typed.
        if (etNum.hasFocus()) {
            etNum.clearFocus();
        }
        String numStr = etNum.getText().toString();
        // Empty text is read as 0. For example, plus then gives 1, and minus with the default
        // minimum of 1 leaves the text empty.
        if (TextUtils.isEmpty(numStr)) {
            numStr = "0";
        }
        int num = Integer.valueOf(numStr);
        switch (v.getId()) {
            case R.id.tv_plus:
                if (maxNumber == -1) {
                    etNum.setText((num + 1) + "");
                } else if (num < maxNumber) {
                    etNum.setText((num + 1) + "");
                } else {
                    // At or above the maximum, the same number is written back, which still
                    // notifies the listener, and a toast names the limit. For example, with a
                    // maximum of 999 and text 999, the text stays 999.
                    etNum.setText(num + "");
                    EntLib.showToast(mContext.getString(R.string.max_number_tips,maxNumber));
                }
                break;
            case R.id.tv_minus:
                // Decrements only while the value is above the minimum. For example, with a
                // minimum of 1 and text 1, nothing changes and no toast appears.
                if (num > minNumber) {
                    etNum.setText((num - 1) + "");
                }
                break;
            default:
                break;
        }
    }

    public interface onTextChangedListener {
        void onTextChanged(EditText textView, String content);
    }

    NumberInputView.onTextChangedListener onTextChangedListener;

    public void setOnTextChangedListener(NumberInputView.onTextChangedListener l) {
        this.onTextChangedListener = l;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The listener receives the EditText and the full new text, not the changed range.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (onTextChangedListener != null) {
            onTextChangedListener.onTextChanged(etNum, s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getText() {
        return etNum.getText().toString().trim();
    }

    public void setText(String str) {
        etNum.setText(str);
    }

    /**
     * This also detaches the view's own watcher, so after a call the onTextChangedListener stops
     * receiving changes.
     */
    public EditText getEditText(){
        etNum.removeTextChangedListener(this);
        return etNum;
    }

    /**设置子view是否能操作
     */
    public void setChildViewEnable(boolean enable){
        tvMinus.setEnabled(enable);
        tvPlus.setEnabled(enable);
        etNum.setEnabled(enable);
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        // The maximum length is the number of digits in the maximum but never less than 3. For
        // example, a maximum of 12000 allows 5 digits and a maximum of 50 still allows 3, so a
        // value such as 999 can be typed past the limit. A maximum of -1 removes every filter.
        etNum.setFilters(maxNumber == -1 ? new InputFilter[0] : new InputFilter[]{new InputFilter.LengthFilter(Math.max(3, String.valueOf(maxNumber).length()))});
    }

    /**
     * Only the minus button uses this limit, and typed values below it are accepted.
     */
    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }
}
