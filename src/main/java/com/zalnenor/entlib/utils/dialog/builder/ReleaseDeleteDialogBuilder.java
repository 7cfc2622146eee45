/*
 * Builds a cancel/delete confirmation from the dialog_release_delete layout. It puts scrolling
 * content on top, the negative text on the cancel view and the positive text on the delete view,
 * and each view reports to the listener after dismissing.
 */
package com.zalnenor.entlib.utils.dialog.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnenor.entlib.R;
import com.zalnenor.entlib.utils.dialog.DialogOptions;

public class ReleaseDeleteDialogBuilder extends BaseDialogBuilder {

  public ReleaseDeleteDialogBuilder(Activity activity, DialogOptions options) {
    super(activity, options);
  }

  @Override
  public Dialog initDialog() {

    LayoutInflater mInflater = LayoutInflater.from(mContext);

    View layout = mInflater.inflate(R.layout.dialog_release_delete, null);

    TextView tv_content = layout.findViewById(R.id.tv_content);
    TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
    TextView tv_delete = layout.findViewById(R.id.tv_delete);

    // No title is set; only content and the two button texts come from the options, and content
    // scrolls when it overflows its view.
    tv_content.setText(mOptions.content);
    tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    tv_cancel.setText(mOptions.negative);
    tv_delete.setText(mOptions.positive);

    final Dialog dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
    dialog.setCancelable(false);
    // Neither back nor an outside touch closes it, regardless of touchOutSide, so the user must
    // pick one of the two views.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();

    // Installed after show() so that AlertDialog's own content does not override it.
    dialog.getWindow().setContentView(layout);

    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (mOptions.dialogListener != null) {
          mOptions.dialogListener.onNegative();
        }
      }
    });

    tv_delete.setOnClickListener(new View.OnClickListener() {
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
