/*
 * Connects RepairListActivity's four annotated view fields and its click handler to the inflated
 * layout. The constructor looks up each required view by id and routes debounced clicks on the
 * report and back views to onViewClicked. unbind nulls the fields and removes both listeners, and
 * only its first call is allowed.
 */
package com.zalnenor.tjxs_ent.biz.order;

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

public class RepairListActivity_ViewBinding implements Unbinder {
  private RepairListActivity target;

  private View viewLlTopRight;

  private View viewTopBack;

  /**
   * Binds against the decor view, so the activity's layout must be set before this constructor
   * runs.
   */
  @UiThread
  public RepairListActivity_ViewBinding(RepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairListActivity_ViewBinding(final RepairListActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    // The report container is looked up once and used both as the llTopRight field, after a cast,
    // and as a click target, so its id must point to a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'llTopRight' and method 'onViewClicked'");
    target.llTopRight = Utils.castView(view, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    viewLlTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_repair_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    // Debouncing drops a quick second tap, so a double tap on back does not finish the screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first turns any repeated unbind into an IllegalStateException, and the
   * listeners are removed from the stored views before those references are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RepairListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.llTopRight = null;
    target.tvTopRight = null;
    target.mRecyclerView = null;

    viewLlTopRight.setOnClickListener(null);
    viewLlTopRight = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
