/*
 * Turns a filled DialogOptions into a shown Dialog. It picks one builder class from options.type
 * and calls its initDialog, which builds, shows and returns the dialog.
 */
package com.zalnenor.entlib.utils.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zalnenor.entlib.utils.dialog.builder.ChooseSelectDialogBuilder;
import com.zalnenor.entlib.utils.dialog.builder.CommonDialogBuilder;
import com.zalnenor.entlib.utils.dialog.builder.NoticeDialogBuilder;
import com.zalnenor.entlib.utils.dialog.builder.ReleaseDeleteDialogBuilder;

public class DialogFactory {

  /**
   * Both arguments are checked first, so a null fails here with a RuntimeException rather than
   * somewhere inside a builder.
   */
  public static Dialog createBuilder(Activity context, DialogOptions options) {
    if (context == null || options == null) {
      throw new RuntimeException("context or options can not be null!");
    }

    Dialog dialog = null;

    // Only the four type codes are matched; any other value skips every case, and the method
    // returns null with nothing shown.
    switch (options.type) {
      case DialogOptions.COMMON:
        dialog = new CommonDialogBuilder(context, options).initDialog();
        break;

      case DialogOptions.CHOOSE_SELECT:
        dialog = new ChooseSelectDialogBuilder(context, options).initDialog();
        break;

      case DialogOptions.NOTICE:
        dialog = new NoticeDialogBuilder(context, options).initDialog();
        break;

      case DialogOptions.RELEASE_DELETE:
        dialog = new ReleaseDeleteDialogBuilder(context, options).initDialog();
        break;
    }

    return dialog;
  }
}
