/*
 * Callback pair for a two-button dialog: onPositive for confirm, onNegative for cancel.
 */
package com.zalnenor.entlib.utils.dialog.listener;

/**
 * 对话框按钮回调：确定 / 取消
 */
public interface DialogListener {

    void onPositive();

    void onNegative();
}
