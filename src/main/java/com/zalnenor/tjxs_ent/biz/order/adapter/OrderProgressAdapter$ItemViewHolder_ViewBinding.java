/*
 * Connects an OrderProgressAdapter.ItemViewHolder to the views of its row. The constructor looks
 * up each view by id in source and stores it in the holder field of the same name. unbind sets
 * every one of those fields back to null. findRequiredViewAsType fails when an id is absent from
 * the layout or the view is not of the given class, and its message names the field. The binding
 * can be cleared once; a second unbind throws because target is already null.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.widget.DashedLineView;

public class OrderProgressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it stays non-null from construction until unbind.
   */
  private OrderProgressAdapter.ItemViewHolder target;

  @UiThread
  public OrderProgressAdapter$ItemViewHolder_ViewBinding(OrderProgressAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The class argument must match the view's real type in item_order_progress, for example a
    // DashedLineView here, or the lookup fails.
    target.view_top = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'view_top'", DashedLineView.class);
    target.view_bottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'view_bottom'", DashedLineView.class);
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.tv_show_express = Utils.findRequiredViewAsType(source, R.id.tv_show_express, "field 'tv_show_express'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProgressAdapter.ItemViewHolder target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so the guard above trips on any later call, even before the fields
    // below are cleared.
    this.target = null;

    target.view_top = null;
    target.view_bottom = null;
    target.ll_sum = null;
    target.tv_hour = null;
    target.tv_year = null;
    target.tv_title = null;
    target.iv_img = null;
    target.tv_subtitle = null;
    target.tv_desc = null;
    target.tv_reason = null;
    target.iv_point = null;
    target.tv_show_express = null;
  }
}
