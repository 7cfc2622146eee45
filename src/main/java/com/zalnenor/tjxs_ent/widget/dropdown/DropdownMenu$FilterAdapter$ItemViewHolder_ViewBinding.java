/*
 * Binds and releases the tv_filter_content TextView of a DropdownMenu filter row holder under
 * ButterKnife's Unbinder contract.
 */
package com.zalnenor.tjxs_ent.widget.dropdown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class DropdownMenu$FilterAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DropdownMenu.FilterAdapter.ItemViewHolder target;

  @UiThread
  public DropdownMenu$FilterAdapter$ItemViewHolder_ViewBinding(
      DropdownMenu.FilterAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Looks up the view by id under source. ButterKnife throws if it is missing or is not a
    // TextView, and names the field in the message.
    target.tv_filter_content = Utils.findRequiredViewAsType(source, R.id.tv_filter_content, "field 'tv_filter_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropdownMenu.FilterAdapter.ItemViewHolder target = this.target;
    // A second unbind() fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_content = null;
  }
}
