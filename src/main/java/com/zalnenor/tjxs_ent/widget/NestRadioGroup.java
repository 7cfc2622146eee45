/*
 * A LinearLayout that allows one checked RadioButton among the buttons in any subtree added
 * through addView. Each added subtree is walked: buttons without an id get a generated one, all
 * get a shared listener, and checked ones become the selection. The listener and setCheckedId keep
 * mCheckedId current and uncheck the previous button. mProtectFromCheckedChange mutes the listener
 * during that uncheck.
 */
package com.zalnenor.tjxs_ent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 像 RadioGroup 一样单选的 LinearLayout，但 RadioButton 可以放在任意层的子布局里：
 * 随子 View 加入本组的 RadioButton（含其子布局内的）同一时间只有一个被选中。
 */
public class NestRadioGroup extends LinearLayout {

    /**
     * 当前选中的 RadioButton 的 id，View.NO_ID 表示没有
     */
    private int mCheckedId = View.NO_ID;
    /**
     * 正在由本组改动选中状态时为 true，避免监听里再次处理
     */
    private boolean mProtectFromCheckedChange = false;
    private final CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mProtectFromCheckedChange) {
                        return;
                    }
                    if (isChecked) {
                        setCheckedId(buttonView.getId());
                    } else if (buttonView.getId() == mCheckedId) {
                        mCheckedId = View.NO_ID;
                    }
                }
            };

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 子布局是整棵加入的（布局加载时子 View 先建好再加进来），所以加入时遍历其中所有 RadioButton
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        watchRadioButtons(child);
        super.addView(child, index, params);
    }

    private void watchRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // The selection is tracked by id and found again with findViewById, so every
                // button needs a real id.
                button.setId(View.generateViewId());
            }
            // This replaces any checked-change listener the button already had.
            button.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
            // A button that is already checked when it is added becomes the group's selection.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchRadioButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * 记下新选中的 id，并取消之前选中的那个
     */
    private void setCheckedId(int id) {
        if (id == mCheckedId) {
            return;
        }
        if (mCheckedId != View.NO_ID) {
            // findViewById searches the whole subtree, so the previous button can sit at any
            // depth.
            View previous = findViewById(mCheckedId);
            if (previous instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) previous).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        mCheckedId = id;
    }

    /**
     * 本组子 View 的布局参数，与 LinearLayout 的相同
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
