/*
 * Binds the evaluation screen's views to their OrderEvaluationActivity fields by resource id, and
 * routes clicks on the submit area and the back button to onViewClicked. unbind nulls those fields
 * and removes both listeners. It can be called only once.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.widget.RatingBarView;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  private View llTopRightView;

  private View tvTopBackView;

  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    // Kept untyped in view as well, so the same view can get the click listener and be remembered
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    llTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv_sum = Utils.findRequiredViewAsType(source, R.id.sv_sum, "field 'sv_sum'", ScrollView.class);
    target.ll_starts = Utils.findRequiredViewAsType(source, R.id.ll_starts, "field 'll_starts'", LinearLayout.class);
    target.rbv_response = Utils.findRequiredViewAsType(source, R.id.rbv_response, "field 'rbv_response'", RatingBarView.class);
    target.rbv_level = Utils.findRequiredViewAsType(source, R.id.rbv_level, "field 'rbv_level'", RatingBarView.class);
    target.rbv_attitude = Utils.findRequiredViewAsType(source, R.id.rbv_attitude, "field 'rbv_attitude'", RatingBarView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The back button is bound for clicks only and has no field on the activity.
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
    OrderEvaluationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.tv_top_right = null;
    target.ll_top_right = null;
    target.sv_sum = null;
    target.ll_starts = null;
    target.rbv_response = null;
    target.rbv_level = null;
    target.rbv_attitude = null;
    target.et_content = null;

    // The listeners captured the activity, so they are removed to stop these views from keeping it
    // reachable.
    llTopRightView.setOnClickListener(null);
    llTopRightView = null;
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
  }
}
