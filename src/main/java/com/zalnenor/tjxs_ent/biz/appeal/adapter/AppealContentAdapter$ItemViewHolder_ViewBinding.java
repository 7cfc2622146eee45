/*
 * Butter Knife binding for one AppealContentAdapter row. The constructor finds the four row views
 * under the given item view and stores them on the holder, and unbind sets them back to null. Each
 * lookup throws if the id is absent from the row layout, and the quoted text names the field in
 * that error. No click listeners are attached here; the adapter sets them when it binds a row.
 */
package com.zalnenor.tjxs_ent.biz.appeal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class AppealContentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AppealContentAdapter.ItemViewHolder target;

  @UiThread
  public AppealContentAdapter$ItemViewHolder_ViewBinding(
      AppealContentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealContentAdapter.ItemViewHolder target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.ll_sum = null;
    target.cb_select = null;
    target.tv_text = null;
  }
}
