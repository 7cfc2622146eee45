/*
 * Shared base for the dialog builders: it holds the activity and options that a subclass reads in
 * initDialog, which must build and return the dialog.
 */
package com.zalnenor.entlib.utils.dialog.builder;

import android.app.Activity;
import android.app.Dialog;

import com.zalnenor.entlib.utils.dialog.DialogOptions;

public abstract class BaseDialogBuilder {

  public Activity mContext;
  public DialogOptions mOptions;

  public BaseDialogBuilder(Activity activity, DialogOptions options) {
    mContext = activity;
    mOptions = options;
  }

  public abstract Dialog initDialog();

}
