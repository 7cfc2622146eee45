/*
 * Binds the list and the OK button of ImpTipsActivity and sends OK clicks to onViewClicked; unbind
 * releases those references again. The one-argument constructor looks the views up in the
 * activity's decor view.
 */
package com.zalnenor.tjxs_ent.biz.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class ImpTipsActivity_ViewBinding implements Unbinder {
  private ImpTipsActivity target;

  private View tvOkView;

  @UiThread
  public ImpTipsActivity_ViewBinding(ImpTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImpTipsActivity_ViewBinding(final ImpTipsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a view that is missing or of the wrong type fails here rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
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
    ImpTipsActivity target = this.target;
    // A second unbind fails, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_ok = null;

    // The click listener is removed so the button no longer refers to the activity through it.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
