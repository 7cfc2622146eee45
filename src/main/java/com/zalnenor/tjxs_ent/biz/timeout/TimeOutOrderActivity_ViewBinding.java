/*
 * Binds the timeout orders screen's views to its fields and routes clicks on the back and search
 * controls to onViewClicked, which tells them apart by view id. The constructor looks up each view
 * in the given root and fails if a required id is missing or has the wrong type. unbind then
 * reverses this exactly once.
 */
package com.zalnenor.tjxs_ent.biz.timeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TimeOutOrderActivity_ViewBinding implements Unbinder {
  private TimeOutOrderActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View view2131231166;

  private View view2131231656;

  @UiThread
  public TimeOutOrderActivity_ViewBinding(TimeOutOrderActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeOutOrderActivity_ViewBinding(final TimeOutOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    view2131231166 = view;
    // Clicks that follow another too quickly are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv_status = Utils.findRequiredViewAsType(source, R.id.rcv_status, "field 'rcv_status'", RecyclerView.class);
    target.rcv_data = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcv_data'", RecyclerView.class);
    target.refresh_data = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refresh_data'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131231656 = view;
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
    TimeOutOrderActivity target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.tv_top_right = null;
    target.ll_top_right = null;
    target.rcv_status = null;
    target.rcv_data = null;
    target.refresh_data = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
  }
}
