/*
 * Looks up ContractConfigView's three text views by id in the row's layout and assigns them to its
 * fields; unbind clears them again.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class ContractConfigView_ViewBinding implements Unbinder {
  private ContractConfigView target;

  @UiThread
  public ContractConfigView_ViewBinding(ContractConfigView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tv_device_type'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_fees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tv_fees'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractConfigView target = this.target;
    // target is set to null once, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the row's views be released while the item object itself
    // stays alive.
    target.tv_device_type = null;
    target.tv_service_type = null;
    target.tv_fees = null;
  }
}
