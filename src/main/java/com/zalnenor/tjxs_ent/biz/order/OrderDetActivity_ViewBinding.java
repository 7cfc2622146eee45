/*
 * Binds the order detail screen's views to the matching fields of an OrderDetActivity and routes
 * clicks on eight of them to its onViewClicked. The constructor looks up each view by resource id
 * under a root view and stores it in the target. The clickable views are also kept here so that
 * unbind can take their listeners off later. unbind runs once, after which the activity's view
 * fields are null. Calling unbind a second time throws.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.entlib.widget.ExRecyclerView;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.widget.SecretKeyView;

/**
 * Each instance serves one activity. It is meant to be built on the UI thread once the layout
 * exists, and to be unbound when that layout is torn down.
 */
public class OrderDetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind tells that the
   * bindings were already released.
   */
  private OrderDetActivity target;

  /**
   * This and the following View fields hold the views that got click listeners, so unbind can
   * still reach them after the activity's own fields are nulled.
   */
  private View llTopRightView;

  private View tvOrderNoView;

  private View cvRemarkImgView;

  private View tvOneClickView;

  private View tvLeftClickView;

  private View tvRightClickView;

  private View flRepairlistView;

  /**
   * Unlike the other clickable views, this one has no matching field on the activity. Only this
   * binding holds it.
   */
  private View tvTopBackView;

  /**
   * Searches the whole window from the decor view. The content view must already be set, or the
   * first required lookup fails.
   */
  @UiThread
  public OrderDetActivity_ViewBinding(OrderDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetActivity_ViewBinding(final OrderDetActivity target, View source) {
    this.target = target;

    // Temporary holder reused for every view that needs both a field assignment and a click
    // listener.
    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    // The lookup and the cast are done as two steps here because the same untyped view is also
    // needed for the listener and for llTopRightView.
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    llTopRightView = view;
    // Every listener forwards the clicked view itself to onViewClicked, so the activity has to
    // tell the sources apart by their ids. The debouncing base class drops a click that arrives
    // while an earlier one, from any view, is still pending in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onViewClicked'");
    target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    tvOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_twice_startwork = Utils.findRequiredViewAsType(source, R.id.tv_twice_startwork, "field 'tv_twice_startwork'", TextView.class);
    // ExRecyclerView is the app library's own RecyclerView type. A view with this id that is of a
    // different class fails the typed lookup.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcv_child'", ExRecyclerView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    target.tvContactAddressDet = Utils.findRequiredViewAsType(source, R.id.tv_contact_address_det, "field 'tvContactAddressDet'", TextView.class);
    target.tvStartworkTime = Utils.findRequiredViewAsType(source, R.id.tv_startwork_time, "field 'tvStartworkTime'", TextView.class);
    target.tvCustomerNo = Utils.findRequiredViewAsType(source, R.id.tv_customer_no, "field 'tvCustomerNo'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.groupCustomerNo = Utils.findRequiredViewAsType(source, R.id.group_customer_no, "field 'groupCustomerNo'", Group.class);
    target.groupProject = Utils.findRequiredViewAsType(source, R.id.group_project, "field 'groupProject'", Group.class);
    // Binding goes by resource id, not by name: the id rcv_orderdet_settle fills the field
    // rcv_settle.
    target.rcv_settle = Utils.findRequiredViewAsType(source, R.id.rcv_orderdet_settle, "field 'rcv_settle'", RecyclerView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.tv_remark_content = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tv_remark_content'", TextView.class);
    target.iv_remark_img = Utils.findRequiredViewAsType(source, R.id.iv_remark_img, "field 'iv_remark_img'", ImageView.class);
    target.tv_remark_img_size = Utils.findRequiredViewAsType(source, R.id.tv_remark_img_size, "field 'tv_remark_img_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_remark_img, "field 'cv_remark_img' and method 'onViewClicked'");
    target.cv_remark_img = Utils.castView(view, R.id.cv_remark_img, "field 'cv_remark_img'", CardView.class);
    cvRemarkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_vcode = Utils.findRequiredViewAsType(source, R.id.ll_vcode, "field 'll_vcode'", LinearLayout.class);
    // The field mSecretView is filled from the id skv_order_det, which must be a SecretKeyView.
    target.mSecretView = Utils.findRequiredViewAsType(source, R.id.skv_order_det, "field 'mSecretView'", SecretKeyView.class);
    target.ll_one_click = Utils.findRequiredViewAsType(source, R.id.ll_one_click, "field 'll_one_click'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_one_click, "field 'tv_one_click' and method 'onViewClicked'");
    target.tv_one_click = Utils.castView(view, R.id.tv_one_click, "field 'tv_one_click'", TextView.class);
    tvOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_double_click = Utils.findRequiredViewAsType(source, R.id.ll_double_click, "field 'll_double_click'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left_click, "field 'tv_left_click' and method 'onViewClicked'");
    target.tv_left_click = Utils.castView(view, R.id.tv_left_click, "field 'tv_left_click'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_click, "field 'tv_right_click' and method 'onViewClicked'");
    target.tv_right_click = Utils.castView(view, R.id.tv_right_click, "field 'tv_right_click'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_repairlist, "field 'fl_repairlist' and method 'onViewClicked'");
    target.fl_repairlist = Utils.castView(view, R.id.fl_repairlist, "field 'fl_repairlist'", FrameLayout.class);
    flRepairlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearLayout.class);
    target.tv_eng_identity = Utils.findRequiredViewAsType(source, R.id.tv_eng_identity, "field 'tv_eng_identity'", TextView.class);
    // Only a click method is bound for this id, so no activity field is set and the view is kept
    // only in tvTopBackView.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    tvTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The activity's layout must not be used through these fields once this returns, since each
   * reference becomes null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetActivity target = this.target;
    // A second unbind finds target already null and stops here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that a later call is rejected even if an exception
    // interrupts the rest of the method.
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.tv_top_title = null;
    target.tv_top_right = null;
    target.ll_top_right = null;
    target.tv_order_no = null;
    target.tv_status = null;
    target.tv_twice_startwork = null;
    target.rcv_child = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvContactAddress = null;
    target.tvContactAddressDet = null;
    target.tvStartworkTime = null;
    target.tvCustomerNo = null;
    target.tvProject = null;
    target.groupCustomerNo = null;
    target.groupProject = null;
    target.rcv_settle = null;
    target.tv_total_price = null;
    target.ll_remark = null;
    target.tv_remark_content = null;
    target.iv_remark_img = null;
    target.tv_remark_img_size = null;
    target.cv_remark_img = null;
    target.ll_vcode = null;
    target.mSecretView = null;
    target.ll_one_click = null;
    target.tv_one_click = null;
    target.ll_double_click = null;
    target.tv_left_click = null;
    target.tv_right_click = null;
    target.fl_repairlist = null;
    target.ll_amount = null;
    target.tv_eng_identity = null;

    // Each listener is an anonymous class that captured the final target. Removing the listeners
    // stops the views from keeping the activity reachable, and the view references are dropped as
    // well.
    llTopRightView.setOnClickListener(null);
    llTopRightView = null;
    tvOrderNoView.setOnClickListener(null);
    tvOrderNoView = null;
    cvRemarkImgView.setOnClickListener(null);
    cvRemarkImgView = null;
    tvOneClickView.setOnClickListener(null);
    tvOneClickView = null;
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    flRepairlistView.setOnClickListener(null);
    flRepairlistView = null;
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
  }
}
