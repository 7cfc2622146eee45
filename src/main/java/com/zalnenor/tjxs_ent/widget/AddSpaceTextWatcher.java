/*
 * Keeps an EditText's text split into space-separated groups as the user types, and leaves the
 * cursor after the same characters. The constructor registers this object as the text listener.
 * Both afterTextChanged and setSpaceType run reformat, which strips the spaces, regroups the text
 * through format and isGroupStart, writes it back and restores the selection. isChanging stops the
 * text change caused by that write from starting reformat again.
 */
package com.zalnenor.tjxs_ent.widget;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时自动分组加空格，如手机号 "138 1234 5678"。
 * 每次输入后整段文字按分组重新设置一次，所以重写 onTextChanged 的子类在那一次回调里拿到的
 * count 就是分组后的总长度（手机号输满 11 位时为 13）。
 */
public class AddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        /** 每 4 位一组 */
        defaultType,
        /** 手机号 3-4-4 */
        mobilePhoneNumberType
    }

    private final EditText editText;
    private SpaceType spaceType = SpaceType.defaultType;
    /**
     * True only while reformat is running, so the afterTextChanged fired by its own setText
     * returns at once instead of recursing.
     */
    private boolean isChanging;

    /**
     * @param maxLength 含空格的最大长度
     */
    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        if (maxLength > 0) {
            // The length limit counts the inserted spaces: 13 fits "138 1234 5678". setFilters
            // replaces any filters the EditText already had.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
        reformat(editText.getText());
    }

    /**
     * 去掉空格后的文字
     */
    public String getTextNotSpace() {
        return editText.getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        reformat(s);
    }

    private void reformat(Editable s) {
        if (isChanging) {
            return;
        }
        isChanging = true;
        String text = s.toString();
        // getSelectionEnd can be -1 when there is no selection; out-of-range values fall back to
        // the end of the text.
        int cursor = editText.getSelectionEnd();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        // 光标前有几个非空格字符，重排后光标仍放在它们后面
        int charsBeforeCursor = text.substring(0, cursor).replace(" ", "").length();
        String formatted = format(text.replace(" ", ""));
        editText.setText(formatted);
        int length = editText.getText().length();
        int position = 0;
        int seen = 0;
        // Walks the new text until it has passed as many non-space characters as were before the
        // cursor. For "1381" with the cursor at 4 in mobile mode, the new text is "138 1", so the
        // walk stops at position 5, just after the final 1.
        while (position < length && seen < charsBeforeCursor) {
            if (editText.getText().charAt(position) != ' ') {
                seen++;
            }
            position++;
        }
        editText.setSelection(position);
        isChanging = false;
    }

    private String format(String plain) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (isGroupStart(i)) {
                builder.append(' ');
            }
            builder.append(plain.charAt(i));
        }
        return builder.toString();
    }

    /**
     * 第 index 个字符（从 0 数）前是否要加空格
     */
    private boolean isGroupStart(int index) {
        if (index == 0) {
            return false;
        }
        if (spaceType == SpaceType.mobilePhoneNumberType) {
            // Mobile mode puts spaces before indices 3, 7 and 11, so "13812345678" becomes "138
            // 1234 5678"; the default mode puts them before 4, 8, 12 and so on.
            return index == 3 || (index > 3 && (index - 3) % 4 == 0);
        }
        return index % 4 == 0;
    }
}
