/*
 * Connects ContractAreaView's two view fields to views found by id in the item's layout, and
 * clears them again on unbind.
 */
package com.zalnenor.tjxs_ent.biz.contract.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class ContractAreaView_ViewBinding implements Unbinder {
  private ContractAreaView target;

  @UiThread
  public ContractAreaView_ViewBinding(ContractAreaView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails as soon as binding runs.
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_contract_area_child, "field 'rcv_child'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAreaView target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_province = null;
    target.rcv_child = null;
  }
}
