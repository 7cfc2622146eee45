package com.zalnenor.entlib.utils.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zalnenor.entlib.utils.dialog.listener.DialogListener;
import com.zalnenor.entlib.utils.dialog.listener.DialogSelectListener;

import java.util.Arrays;
import java.util.List;

public class DialogMgr {

  /**
   * Static and shared by every DialogMgr. Each with() replaces it, so an older instance configures
   * and creates from the newest options.
   */
  private static DialogOptions mOptions;

  private Activity mContext;

  /**
   * Calling this directly skips with(), so mOptions is null before the first with(), or else left
   * over from an earlier chain.
   */
  public DialogMgr(Activity context) {
    mContext = context;
  }

  /**
   * Start every chain here so it gets fresh options.
   */
  public static DialogMgr with(Activity activity) {
    mOptions = new DialogOptions();
    return new DialogMgr(activity);
  }

  /**
   * type of the dialog, one of {@link DialogOptions}
   */
  public DialogMgr setType(Integer type) {
    mOptions.type = type;
    return this;
  }

  /**
   * title of this dialog, may contain html
   */
  public DialogMgr setTitle(String title) {
    mOptions.title = title;
    return this;
  }

  /**
   * color of title
   */
  public DialogMgr setTitleColor(Integer titleColor) {
    // Takes a color resource id and resolves it now. With a null context the call does nothing and
    // the default color stays. A null id throws on unboxing.
    if (mContext != null) {
      mOptions.titleColor = mContext.getResources().getColor(titleColor);
    }
    return this;
  }

  /**
   * content of this dialog
   */
  public DialogMgr setContent(String content) {
    mOptions.content = content;
    return this;
  }

  /**
   * color of content
   */
  public DialogMgr setContentColor(Integer contentColor) {
    if (mContext != null) {
      mOptions.contentColor = mContext.getResources().getColor(contentColor);
    }
    return this;
  }

  /**
   * text of positive button
   */
  public DialogMgr setPositive(String positive) {
    mOptions.positive = positive;
    return this;
  }

  /**
   * color of positive button
   */
  public DialogMgr setPositiveColor(Integer positiveColor) {
    if (mContext != null) {
      mOptions.positiveColor = mContext.getResources().getColor(positiveColor);
    }
    return this;
  }

  /**
   * text of negative button
   */
  public DialogMgr setNegative(String negative) {
    mOptions.negative = negative;
    return this;
  }

  /**
   * color of negative button
   */
  public DialogMgr setNegativeColor(Integer negativeColor) {
    if (mContext != null) {
      mOptions.negativeColor = mContext.getResources().getColor(negativeColor);
    }
    return this;
  }

  /**
   * set true if want to dismiss dialog when touch outside of it
   */
  public DialogMgr setTouchOutSide(Boolean touchOutSide) {
    mOptions.touchOutSide = touchOutSide;
    return this;
  }

  /**
   * set data list, when type is {@link DialogOptions#CHOOSE_SELECT}
   */
  public DialogMgr setDatas(List<String> datas) {
    mOptions.datas = datas;
    return this;
  }

  /**
   * set data list, when type is {@link DialogOptions#CHOOSE_SELECT}
   */
  public DialogMgr setDatas(String... datas) {
    // Arrays.asList returns a fixed-size list backed by the varargs array.
    mOptions.datas = Arrays.asList(datas);
    return this;
  }

  /**
   * true if positive button should be placed on the left, false if on the right
   */
  public DialogMgr setLeftOk(Boolean leftOk) {
    mOptions.isLeftOk = leftOk;
    return this;
  }

  /**
   * callback to handle dialog result
   */
  public DialogMgr setListener(DialogListener dialogListener) {
    mOptions.dialogListener = dialogListener;
    return this;
  }

  /**
   * callback to handle dialog result, when type is {@link DialogOptions#CHOOSE_SELECT}
   */
  public DialogMgr setSelectListener(DialogSelectListener dialogSelectListener) {
    mOptions.dialogSelectListener = dialogSelectListener;
    return this;
  }

  /**
   * show this dialog, call it when all configs have been set
   */
  public Dialog create() {
    // Also shows the dialog. Returns null when the type matches no builder.
    return DialogFactory.createBuilder(mContext, mOptions);
  }
}
