/*
 * Builds a one-button notice dialog with a close icon from the dialog_notice layout. The button
 * reports onPositive and the close icon reports onNegative, each after dismissing.
 */
package com.zalnenor.entlib.utils.dialog.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.entlib.R;
import com.zalnenor.entlib.utils.dialog.DialogOptions;

public class NoticeDialogBuilder extends BaseDialogBuilder {

  public NoticeDialogBuilder(Activity activity, DialogOptions options) {
    super(activity, options);
  }

  @Override
  public Dialog initDialog() {

    LayoutInflater mInflater = LayoutInflater.from(mContext);

    View layout = mInflater.inflate(R.layout.dialog_notice, null);

    TextView tv_title = layout.findViewById(R.id.tv_title);
    TextView tv_content = layout.findViewById(R.id.tv_content);
    TextView tv_btn = layout.findViewById(R.id.tv_btn);
    ImageView iv_close = layout.findViewById(R.id.iv_close);

    // Title and content are set as plain text, and content scrolls inside its view when it is
    // longer than the space the layout gives it.
    tv_title.setText(mOptions.title);
    tv_content.setText(mOptions.content);
    tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    tv_btn.setText(mOptions.positive);

    final Dialog dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
    dialog.setCancelable(false);
    // Touching outside never dismisses, whatever touchOutSide holds, and the back key cannot
    // cancel either, so the user closes it with the button or the close icon.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();

    // Set after show() so the custom layout replaces what AlertDialog installs when first shown.
    dialog.getWindow().setContentView(layout);

    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (mOptions.dialogListener != null) {
          mOptions.dialogListener.onNegative();
        }
      }
    });

    tv_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (mOptions.dialogListener != null) {
          mOptions.dialogListener.onPositive();
        }
      }
    });

    return dialog;
  }
}
