/*
 * Connects AppealProgressActivity to its layout. The constructor finds the title text view and
 * both recycler views in the given root view, using the window's decor view when only the activity
 * is passed, and stores them in the activity's fields. It also wires the back button to
 * onViewClicked through a debouncing click listener. unbind reverses this once by nulling the
 * fields and detaching the listener; a second call throws because target is already null.
 */
package com.zalnenor.tjxs_ent.biz.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class AppealProgressActivity_ViewBinding implements Unbinder {
  private AppealProgressActivity target;

  private View tvTopBackView;

  @UiThread
  public AppealProgressActivity_ViewBinding(AppealProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealProgressActivity_ViewBinding(final AppealProgressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.rcv_title = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'rcv_title'", RecyclerView.class);
    target.rcv_progress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcv_progress'", RecyclerView.class);
    // The back view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    tvTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.rcv_title = null;
    target.rcv_progress = null;

    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
  }
}
