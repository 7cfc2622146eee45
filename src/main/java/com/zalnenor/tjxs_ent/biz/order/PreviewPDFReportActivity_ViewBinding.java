/*
 * Connects PreviewPDFReportActivity's annotated view fields and click handler to the inflated
 * layout. The constructor looks up seven required views by id, casts each one to its field type
 * and stores it. It also attaches debounced click listeners to the back and share views, both
 * routed to onViewClicked. unbind reverses this by nulling the fields and removing the listeners,
 * and only the first call is allowed.
 */
package com.zalnenor.tjxs_ent.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalnenor.tjxs_ent.R;

public class PreviewPDFReportActivity_ViewBinding implements Unbinder {
  private PreviewPDFReportActivity target;

  /**
   * The two clickable views are kept here only so that unbind can detach their listeners later.
   */
  private View viewTopBack;

  private View viewLlTopRight;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public PreviewPDFReportActivity_ViewBinding(PreviewPDFReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once with a message naming the field if its id is absent or has
   * the wrong type, so layout and fields must stay in step.
   */
  @UiThread
  public PreviewPDFReportActivity_ViewBinding(final PreviewPDFReportActivity target, View source) {
    this.target = target;

    target.fl_sum = Utils.findRequiredViewAsType(source, R.id.fl_sum, "field 'fl_sum'", FrameLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    target.fl_progress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'fl_progress'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPDFView'", PDFView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    // A DebouncingOnClickListener drops a rapid second tap on either view, so a double tap does
    // not go back twice or open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_right, "method 'onViewClicked'");
    viewLlTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw IllegalStateException instead of running
   * again on nulled fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    PreviewPDFReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_sum = null;
    target.tv_top_title = null;
    target.tv_top_right = null;
    target.fl_progress = null;
    target.mProgressBar = null;
    target.tv_progress = null;
    target.mPDFView = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewLlTopRight.setOnClickListener(null);
    viewLlTopRight = null;
  }
}
