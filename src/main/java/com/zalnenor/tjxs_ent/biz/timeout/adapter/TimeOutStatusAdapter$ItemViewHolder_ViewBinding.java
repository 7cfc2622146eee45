/*
 * Connects the fv_status FilterView of a TimeOutStatusAdapter row holder to its inflated view and
 * releases it again. unbind works once: it clears the holder reference and then the field, and
 * throws if called again.
 */
package com.zalnenor.tjxs_ent.biz.timeout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.widget.FilterView;

public class TimeOutStatusAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TimeOutStatusAdapter.ItemViewHolder target;

  @UiThread
  public TimeOutStatusAdapter$ItemViewHolder_ViewBinding(TimeOutStatusAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the layout lacks fv_status or that view is not a FilterView.
    target.fv_status = Utils.findRequiredViewAsType(source, R.id.fv_status, "field 'fv_status'", FilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeOutStatusAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fv_status = null;
  }
}
