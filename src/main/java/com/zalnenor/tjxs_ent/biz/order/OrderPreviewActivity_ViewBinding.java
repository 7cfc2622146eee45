/*
 * Binds the views of an OrderPreviewActivity layout to its fields and routes clicks on three views
 * to its onViewClicked handler. unbind undoes all of this. The constructor looks up each view by
 * id under a source view and casts it to the field's type. Butter Knife's Utils throws if a
 * required id is missing or has the wrong type, and the description string names the field in that
 * message. The three clickable views are also kept in this object's own fields, so unbind can
 * still reach them to detach their listeners after the activity's fields are cleared.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.entlib.widget.ExRecyclerView;
import com.zalnenor.tjxs_ent.R;

public class OrderPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private OrderPreviewActivity target;

  /**
   * Kept apart from target.tvLeftClick because unbind nulls the activity fields before it removes
   * the listeners.
   */
  private View tvLeftClickView;

  private View tvRightClickView;

  /**
   * tv_top_back has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View tvTopBackView;

  @UiThread
  public OrderPreviewActivity_ViewBinding(OrderPreviewActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPreviewActivity_ViewBinding(final OrderPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.slSum = Utils.findRequiredViewAsType(source, R.id.sl_sum, "field 'slSum'", ScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    target.tvContactAddressDet = Utils.findRequiredViewAsType(source, R.id.tv_contact_address_det, "field 'tvContactAddressDet'", TextView.class);
    target.tvStartworkTime = Utils.findRequiredViewAsType(source, R.id.tv_startwork_time, "field 'tvStartworkTime'", TextView.class);
    target.tvCustomerNo = Utils.findRequiredViewAsType(source, R.id.tv_customer_no, "field 'tvCustomerNo'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.rcvChild = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcvChild'", RecyclerView.class);
    target.rcvOrderdetSettle = Utils.findRequiredViewAsType(source, R.id.rcv_orderdet_settle, "field 'rcvOrderdetSettle'", ExRecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    // One lookup serves both the field and the click listener, and the description mentions both
    // so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_left_click, "field 'tvLeftClick' and method 'onViewClicked'");
    target.tvLeftClick = Utils.castView(view, R.id.tv_left_click, "field 'tvLeftClick'", TextView.class);
    tvLeftClickView = view;
    // DebouncingOnClickListener suppresses a repeated click that arrives before the previous one
    // has been handled, then forwards to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_click, "field 'tvRightClick' and method 'onViewClicked'");
    target.tvRightClick = Utils.castView(view, R.id.tv_right_click, "field 'tvRightClick'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupCustomerNo = Utils.findRequiredViewAsType(source, R.id.group_customer_no, "field 'groupCustomerNo'", Group.class);
    target.groupProject = Utils.findRequiredViewAsType(source, R.id.group_project, "field 'groupProject'", Group.class);
    target.tv_eng_identity = Utils.findRequiredViewAsType(source, R.id.tv_eng_identity, "field 'tv_eng_identity'", TextView.class);
    // Only a click handler is wanted here, so the view is not cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    tvTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPreviewActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any repeated call stops at the check above.
    this.target = null;

    target.slSum = null;
    target.tvTopTitle = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvContactAddress = null;
    target.tvContactAddressDet = null;
    target.tvStartworkTime = null;
    target.tvCustomerNo = null;
    target.tvProject = null;
    target.rcvChild = null;
    target.rcvOrderdetSettle = null;
    target.tvTotalPrice = null;
    target.llAmount = null;
    target.tvLeftClick = null;
    target.tvRightClick = null;
    target.groupCustomerNo = null;
    target.groupProject = null;
    target.tv_eng_identity = null;

    // Removing the listeners means a later click no longer calls into the released activity.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
  }
}
