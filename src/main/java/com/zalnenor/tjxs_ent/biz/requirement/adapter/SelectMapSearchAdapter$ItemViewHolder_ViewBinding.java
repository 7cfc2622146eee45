/*
 * Connects the three view fields of SelectMapSearchAdapter.ItemViewHolder to the views of an
 * inflated row and later releases them. The constructor fills ll_sum, tv_search and
 * tv_search_ads_det from the source view, and unbind nulls them again.
 */
package com.zalnenor.tjxs_ent.biz.requirement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class SelectMapSearchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectMapSearchAdapter.ItemViewHolder target;

  @UiThread
  public SelectMapSearchAdapter$ItemViewHolder_ViewBinding(
      SelectMapSearchAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks that id or the view has another
    // type, so the row layout must contain all three.
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_search_ads_det = Utils.findRequiredViewAsType(source, R.id.tv_search_ads_det, "field 'tv_search_ads_det'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMapSearchAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes any second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sum = null;
    target.tv_search = null;
    target.tv_search_ads_det = null;
  }
}
