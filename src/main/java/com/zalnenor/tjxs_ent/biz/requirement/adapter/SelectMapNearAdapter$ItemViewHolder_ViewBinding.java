/*
 * Connects the three view fields of SelectMapNearAdapter.ItemViewHolder to the views of an
 * inflated row and later releases them. The constructor fills ll_sum, tv_ads and tv_ads_det from
 * the source view, and unbind nulls them.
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

public class SelectMapNearAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectMapNearAdapter.ItemViewHolder target;

  @UiThread
  public SelectMapNearAdapter$ItemViewHolder_ViewBinding(SelectMapNearAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks that id or the view has another
    // type, so the row layout must contain all three.
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.tv_ads = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tv_ads'", TextView.class);
    target.tv_ads_det = Utils.findRequiredViewAsType(source, R.id.tv_ads_det, "field 'tv_ads_det'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMapNearAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes any second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sum = null;
    target.tv_ads = null;
    target.tv_ads_det = null;
  }
}
