/*
 * Receives the clicked row view and its index. ChooseSelectDialogBuilder calls it after
 * dismissing.
 */
package com.zalnenor.entlib.utils.dialog.listener;

import android.view.View;

/**
 * 选择对话框的条目回调，position 为 DialogOptions.datas 中的下标
 */
public interface DialogSelectListener {

    void onItemClick(View view, int position);
}
