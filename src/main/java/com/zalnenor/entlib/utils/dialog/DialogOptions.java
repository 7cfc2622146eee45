/*
 * Holds every setting the dialog builders read, as public mutable fields preset to defaults, so a
 * caller changes only what differs and DialogFactory hands the whole object to a single builder.
 */
package com.zalnenor.entlib.utils.dialog;

import com.zalnenor.entlib.utils.dialog.listener.DialogListener;
import com.zalnenor.entlib.utils.dialog.listener.DialogSelectListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class DialogOptions {
  /**
   * Type codes that DialogFactory matches to pick a builder; the type field starts at COMMON.
   */
  public static final int COMMON = 1;
  public static final int CHOOSE_SELECT = 2;
  public static final int NOTICE = 3;
  public static final int RELEASE_DELETE = 4;


  /**
   * Default text colors, kept as color ints that the builders pass straight to
   * TextView.setTextColor.
   */
  public static final int DEFAULT_TITLE_COLOR = 0xff333333;
  public static final int DEFAULT_CONTENT_COLOR = 0xff666666;
  public static final int DEFAULT_POSITIVE_COLOR = 0xffff6633;
  public static final int DEFAULT_NEGATIVE_COLOR = 0xff127eec;

  public static final boolean DEFAULT_IS_LEFT_OK = false;

  public static final boolean DEFAULT_TOUCH_OUT_SIDE = true;

  public Integer type = COMMON;

  public String title = "";
  public Integer titleColor = DEFAULT_TITLE_COLOR;

  /**
   * Content and negative default to null, which CommonDialogBuilder treats as absent and hides the
   * matching view, while title and positive default to empty text and stay visible.
   */
  public String content = null;
  public Integer contentColor = DEFAULT_CONTENT_COLOR;

  public String positive = "";
  public Integer positiveColor = DEFAULT_POSITIVE_COLOR;

  public String negative = null;
  public Integer negativeColor = DEFAULT_NEGATIVE_COLOR;

  public Boolean touchOutSide = DEFAULT_TOUCH_OUT_SIDE;//can touch outside to dismiss dialog
  public List<String> datas = new ArrayList<String>();//select items

  public Boolean isLeftOk = DEFAULT_IS_LEFT_OK;

  @Retention(RetentionPolicy.SOURCE)
  public @interface DialogType {
  }

  public DialogListener dialogListener = null;
  public DialogSelectListener dialogSelectListener = null;
}
