/*
 * Builds a bottom-sheet style Dialog by hand: a vertical LinearLayout with one 50 dp white row per
 * entry in mOptions.datas, 1 px lines between rows, and a cancel row 8 dp below the rest. The
 * dialog is shown first, and then its window is widened to the screen width, pinned to the bottom
 * and given the slide animation. Clicking an item dismisses the dialog and then reports the index
 * to mOptions.dialogSelectListener; mContext and mOptions come from BaseDialogBuilder.
 */
package com.zalnenor.entlib.utils.dialog.builder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenor.entlib.R;
import com.zalnenor.entlib.utils.DensityUtil;
import com.zalnenor.entlib.utils.dialog.DialogOptions;

import java.util.List;

/**
 * 底部弹出的选择对话框：datas 中每一项一行，最下面是“取消”。
 * 点中一项先关闭对话框，再把下标交给 dialogSelectListener。
 */
public class ChooseSelectDialogBuilder extends BaseDialogBuilder {

    public ChooseSelectDialogBuilder(Activity activity, DialogOptions options) {
        super(activity, options);
    }

    @Override
    public Dialog initDialog() {
        // The choose_select_dialog_style theme comes from library resources.
        final Dialog dialog = new Dialog(mContext, R.style.choose_select_dialog_style);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This grey is what shows through the 8 dp gap above the cancel row.
        layout.setBackgroundColor(0xfff5f5f5);

        int itemHeight = DensityUtil.dp2px(mContext, 50);
        List<String> datas = mOptions.datas;
        // With null datas the dialog holds only the cancel row.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // A separator goes only between rows, never above the first one.
                if (i > 0) {
                    View line = new View(mContext);
                    line.setBackgroundColor(0xffe5e5e5);
                    layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                TextView item = createItem(datas.get(i), DialogOptions.DEFAULT_TITLE_COLOR);
                // The loop variable can't be captured by the anonymous listener, so its value is
                // copied into a final local.
                final int position = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the callback, so the listener runs with
                        // this dialog already closing.
                        dialog.dismiss();
                        if (mOptions.dialogSelectListener != null) {
                            mOptions.dialogSelectListener.onItemClick(v, position);
                        }
                    }
                });
                layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            }
        }

        // 取消按钮与选项之间留一条灰色间隔
        TextView cancel = createItem("取消", DialogOptions.DEFAULT_CONTENT_COLOR);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        cancelParams.topMargin = DensityUtil.dp2px(mContext, 8);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(cancel, cancelParams);

        dialog.setContentView(layout);
        // touchOutSide from the options decides whether a tap on the dim area closes the dialog.
        dialog.setCanceledOnTouchOutside(mOptions.touchOutSide);
        dialog.show();

        // 宽度铺满屏幕，贴在底部
        Window window = dialog.getWindow();
        // A Dialog created with a context normally has a window. The check only avoids a crash in
        // case it doesn't.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Pixel width from the display metrics, so the sheet spans the whole screen whatever
            // the theme's default dialog width.
            params.width = mContext.getResources().getDisplayMetrics().widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.choose_select_dialog_anim);
        }
        // The returned dialog is already showing.
        return dialog;
    }

    /**
     * Row template shared by the items and the cancel row: centered 16 sp text on white. Only the
     * color differs.
     */
    private TextView createItem(String text, int color) {
        TextView item = new TextView(mContext);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        item.setTextColor(color);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setText(text);
        return item;
    }
}
