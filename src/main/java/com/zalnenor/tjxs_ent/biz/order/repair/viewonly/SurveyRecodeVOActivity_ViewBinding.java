/*
 * Connects SurveyRecodeVOActivity's fields to its views and its back button to onViewClicked. The
 * constructor looks up each view by id under a root view and assigns it, failing if a view is
 * missing or has the wrong type. unbind undoes every assignment, and a second call is rejected.
 */
package com.zalnenor.tjxs_ent.biz.order.repair.viewonly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class SurveyRecodeVOActivity_ViewBinding implements Unbinder {
  private SurveyRecodeVOActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener it installed.
   */
  private View view2131231656;

  @UiThread
  public SurveyRecodeVOActivity_ViewBinding(SurveyRecodeVOActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyRecodeVOActivity_ViewBinding(final SurveyRecodeVOActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvInstallEnv = Utils.findRequiredViewAsType(source, R.id.tv_install_env, "field 'tvInstallEnv'", TextView.class);
    target.tvInstallWay = Utils.findRequiredViewAsType(source, R.id.tv_install_way, "field 'tvInstallWay'", TextView.class);
    target.tvScreenLength = Utils.findRequiredViewAsType(source, R.id.tv_screen_length, "field 'tvScreenLength'", TextView.class);
    target.etScreenWidth = Utils.findRequiredViewAsType(source, R.id.et_screen_width, "field 'etScreenWidth'", TextView.class);
    target.tvInstallLength = Utils.findRequiredViewAsType(source, R.id.tv_install_length, "field 'tvInstallLength'", TextView.class);
    target.tvInstallWidth = Utils.findRequiredViewAsType(source, R.id.tv_install_width, "field 'tvInstallWidth'", TextView.class);
    target.tvInstallHeight = Utils.findRequiredViewAsType(source, R.id.tv_install_height, "field 'tvInstallHeight'", TextView.class);
    target.tvInstallCondition = Utils.findRequiredViewAsType(source, R.id.tv_install_condition, "field 'tvInstallCondition'", TextView.class);
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tvNet'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvAir = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tvAir'", TextView.class);
    target.tvFitir = Utils.findRequiredViewAsType(source, R.id.tv_fitir, "field 'tvFitir'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131231656 = view;
    // The debouncing listener drops rapid repeated taps before it calls onViewClicked.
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
    SurveyRecodeVOActivity target = this.target;
    // target is cleared just below, so calling unbind a second time reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding its views after unbind.
    target.tvTopTitle = null;
    target.tvInstallEnv = null;
    target.tvInstallWay = null;
    target.tvScreenLength = null;
    target.etScreenWidth = null;
    target.tvInstallLength = null;
    target.tvInstallWidth = null;
    target.tvInstallHeight = null;
    target.tvInstallCondition = null;
    target.tvNet = null;
    target.tvSource = null;
    target.tvAir = null;
    target.tvFitir = null;
    target.tvOther = null;
    target.mRecyclerView = null;

    // Removes the listener so the back view no longer refers to the activity through the anonymous
    // class.
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
  }
}
