/*
 * Butter Knife binding for MultiAppealListActivity that finds the activity's views by id, stores
 * them in its fields, and routes clicks on the top-right area and the back button to
 * onViewClicked. The constructor does all lookups and listener wiring, and unbind undoes both.
 * Each required lookup throws if its id is missing from the layout, and the quoted text names the
 * field or method in that error.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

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

public class MultiAppealListActivity_ViewBinding implements Unbinder {
  private MultiAppealListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ll_top_right view.
   */
  private View view2131231166;

  /**
   * Kept only so unbind can remove the click listener from the tv_top_back view, which has no
   * field on the activity.
   */
  private View view2131231656;

  @UiThread
  public MultiAppealListActivity_ViewBinding(MultiAppealListActivity target) {
    // The decor view is the root of the whole window, so these lookups only succeed after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiAppealListActivity_ViewBinding(final MultiAppealListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_right'", TextView.class);
    // Fetched as a plain View first, because the same object is both cast into the ll_right field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_right' and method 'onViewClicked'");
    target.ll_right = Utils.castView(view, R.id.ll_top_right, "field 'll_right'", LinearLayout.class);
    view2131231166 = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick, which
    // forwards the clicked view so onViewClicked can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_appeal_multi_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_ctime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tv_ctime'", TextView.class);
    target.tv_device_key = Utils.findRequiredViewAsType(source, R.id.tv_device_key, "field 'tv_device_key'", TextView.class);
    target.tv_device_key_2 = Utils.findRequiredViewAsType(source, R.id.tv_device_key_2, "field 'tv_device_key_2'", TextView.class);
    target.tv_orderno_key = Utils.findRequiredViewAsType(source, R.id.tv_orderno_key, "field 'tv_orderno_key'", TextView.class);
    target.tv_orderno_key_2 = Utils.findRequiredViewAsType(source, R.id.tv_orderno_key_2, "field 'tv_orderno_key_2'", TextView.class);
    target.tv_ctime_key = Utils.findRequiredViewAsType(source, R.id.tv_ctime_key, "field 'tv_ctime_key'", TextView.class);
    target.tv_ctime_key_2 = Utils.findRequiredViewAsType(source, R.id.tv_ctime_key_2, "field 'tv_ctime_key_2'", TextView.class);
    // The back button is looked up only to attach a listener; nothing is stored on the activity.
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
    MultiAppealListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.ll_right = null;
    target.mRecyclerView = null;
    target.tv_device_name = null;
    target.tv_order_no = null;
    target.tv_ctime = null;
    target.tv_device_key = null;
    target.tv_device_key_2 = null;
    target.tv_orderno_key = null;
    target.tv_orderno_key_2 = null;
    target.tv_ctime_key = null;
    target.tv_ctime_key_2 = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
  }
}
