/*
 * Wires a SelectMapActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's field, and attaches debounced click listeners to the back button and
 * the top-right container, both routed to the activity's onViewClicked(View). unbind reverses this
 * by clearing every field and both listeners, so it can succeed only once, after construction.
 */
package com.zalnenor.tjxs_ent.biz.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zalnenor.tjxs_ent.R;

public class SelectMapActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SelectMapActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to it.
   */
  private View tvTopBackView;

  private View llTopRightView;

  @UiThread
  public SelectMapActivity_ViewBinding(SelectMapActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMapActivity_ViewBinding(final SelectMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type; the quoted text names
    // the field in that error.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.rcv_search = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcv_search'", RecyclerView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    // This view is both a field and a click source, so it is fetched once and then cast, keeping
    // one reference for the listener.
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    llTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_selectmap, "field 'et_search'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview_selectmap, "field 'mMapView'", MapView.class);
    target.rcv_near = Utils.findRequiredViewAsType(source, R.id.rcv_selectmap_near, "field 'rcv_near'", RecyclerView.class);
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
    SelectMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_data = null;
    target.rcv_search = null;
    target.tv_top_title = null;
    target.tv_top_right = null;
    target.ll_top_right = null;
    target.et_search = null;
    target.mMapView = null;
    target.rcv_near = null;

    // The anonymous listeners capture the target, so they are detached before the view references
    // are dropped.
    llTopRightView.setOnClickListener(null);
    llTopRightView = null;
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
  }
}
