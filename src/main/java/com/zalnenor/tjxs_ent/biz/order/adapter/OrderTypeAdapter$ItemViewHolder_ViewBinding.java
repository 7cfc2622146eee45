/*
 * Binds the single tv_btn field of OrderTypeAdapter.ItemViewHolder to the row view with that id,
 * and unbind clears it. A second unbind throws IllegalStateException.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class OrderTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderTypeAdapter.ItemViewHolder target;

  @UiThread
  public OrderTypeAdapter$ItemViewHolder_ViewBinding(OrderTypeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // This fails at once if the row has no TextView with id tv_btn.
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTypeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_btn = null;
  }
}
