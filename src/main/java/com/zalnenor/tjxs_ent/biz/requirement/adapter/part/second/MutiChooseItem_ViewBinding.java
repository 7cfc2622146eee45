/*
 * Links MutiChooseItem's cbContent field to the view with id cb_content under the given root, and
 * nulls it again on unbind. The constructor fails if that view is missing or is not a CheckBox.
 * unbind may run only once, because the second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter.part.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class MutiChooseItem_ViewBinding implements Unbinder {
  private MutiChooseItem target;

  @UiThread
  public MutiChooseItem_ViewBinding(MutiChooseItem target, View source) {
    this.target = target;

    target.cbContent = Utils.findRequiredViewAsType(source, R.id.cb_content, "field 'cbContent'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutiChooseItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbContent = null;
  }
}
