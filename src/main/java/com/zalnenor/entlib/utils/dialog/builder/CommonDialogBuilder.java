/*
 * Builds a two-button dialog from the dialog_common layout. It fills title, content and buttons
 * from the options, shows the dialog, installs the layout as the window content, then wires each
 * button to dismiss and report. isLeftOk picks the side for the positive button and is read again
 * at click time to map each side back to onPositive or onNegative.
 */
package com.zalnenor.entlib.utils.dialog.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnenor.entlib.R;
import com.zalnenor.entlib.utils.dialog.DialogOptions;

public class CommonDialogBuilder extends BaseDialogBuilder {

  public CommonDialogBuilder(Activity activity, DialogOptions options) {
    super(activity, options);
  }

  @Override
  public Dialog initDialog() {

    LayoutInflater mInflater = LayoutInflater.from(mContext);

    View layout = mInflater.inflate(R.layout.dialog_common, null);

    TextView tv_title = layout.findViewById(R.id.tv_title);
    TextView tv_content = layout.findViewById(R.id.tv_content);

    TextView tv_left_btn = layout.findViewById(R.id.tv_left_btn);
    View view_btn = layout.findViewById(R.id.view_btn);
    TextView tv_right_btn = layout.findViewById(R.id.tv_right_btn);

    // The title is parsed as HTML, unlike content, which is set as plain text.
    tv_title.setText(Html.fromHtml(mOptions.title));
    tv_title.setTextColor(mOptions.titleColor);

    // A null content hides the text view entirely, while an empty string still leaves it visible.
    if (mOptions.content == null) {
      tv_content.setVisibility(View.GONE);
    } else {
      tv_content.setVisibility(View.VISIBLE);
      tv_content.setText(mOptions.content);
      tv_content.setTextColor(mOptions.contentColor);
    }

    // With isLeftOk true, the positive text goes on the left; a null negative then hides the right
    // button and the divider, leaving one button.
    if (mOptions.isLeftOk) {
      tv_left_btn.setText(mOptions.positive);
      tv_left_btn.setTextColor(mOptions.positiveColor);

      if (mOptions.negative == null) {
        tv_right_btn.setVisibility(View.GONE);
        view_btn.setVisibility(View.GONE);
      } else {
        tv_right_btn.setVisibility(View.VISIBLE);
        view_btn.setVisibility(View.VISIBLE);
        tv_right_btn.setText(mOptions.negative);
        tv_right_btn.setTextColor(mOptions.negativeColor);
      }
    } else {
      // In the mirror case, positive always sits on the right. For example, with negative null and
      // isLeftOk false, only the right button shows, holding the positive text.
      if (mOptions.negative == null) {
        tv_left_btn.setVisibility(View.GONE);
        view_btn.setVisibility(View.GONE);
      } else {
        tv_left_btn.setVisibility(View.VISIBLE);
        view_btn.setVisibility(View.VISIBLE);
        tv_left_btn.setText(mOptions.negative);
        tv_left_btn.setTextColor(mOptions.negativeColor);
      }
      tv_right_btn.setText(mOptions.positive);
      tv_right_btn.setTextColor(mOptions.positiveColor);
    }

    final Dialog dialog = new AlertDialog.Builder(mContext, R.style.CommonDialog).create();
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(mOptions.touchOutSide);
    dialog.show();

    // The layout is set after show(), since AlertDialog sets up its own content when first shown,
    // which would override a view set earlier.
    dialog.getWindow().setContentView(layout);

    // Dismisses first, then reports; with isLeftOk false this left side is the negative button, so
    // it calls onNegative.
    tv_left_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (mOptions.dialogListener != null) {
          if (mOptions.isLeftOk) {
            mOptions.dialogListener.onPositive();
          } else {
            mOptions.dialogListener.onNegative();
          }
        }
      }
    });

    tv_right_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        if (mOptions.dialogListener != null) {
          if (mOptions.isLeftOk) {
            mOptions.dialogListener.onNegative();
          } else {
            mOptions.dialogListener.onPositive();
          }
        }
      }
    });

    return dialog;
  }
}
