/*
 * Fills the seven view fields of ContractDetAdapter's item holder from the given row view and
 * clears them on unbind. The holder's fields are package-visible, so they are assigned directly.
 * Call unbind at most once per binding instance, because it clears its own target first.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.widget.ExpandableTextView;

public class ContractDetAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ContractDetAdapter.ItemViewHolder target;

  @UiThread
  public ContractDetAdapter$ItemViewHolder_ViewBinding(ContractDetAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws, and the message
    // names the field.
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_settle_type = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'tv_settle_type'", TextView.class);
    target.tv_settle_value = Utils.findRequiredViewAsType(source, R.id.tv_settle_value, "field 'tv_settle_value'", TextView.class);
    // tv_area must be the project's ExpandableTextView, because the adapter calls
    // updateForRecyclerView on it.
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", ExpandableTextView.class);
    target.fl_cust = Utils.findRequiredViewAsType(source, R.id.fl_cust, "field 'fl_cust'", FrameLayout.class);
    target.tv_cust = Utils.findRequiredViewAsType(source, R.id.tv_cust, "field 'tv_cust'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above and throws.
    this.target = null;

    target.ll_sum = null;
    target.tv_title = null;
    target.tv_settle_type = null;
    target.tv_settle_value = null;
    target.tv_area = null;
    target.fl_cust = null;
    target.tv_cust = null;
  }
}
