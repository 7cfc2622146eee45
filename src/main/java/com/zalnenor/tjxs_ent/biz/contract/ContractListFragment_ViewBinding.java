/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields by view id from the inflated
 * layout, and sets them back to null on unbind.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContractListFragment_ViewBinding implements Unbinder {
  private ContractListFragment target;

  @UiThread
  public ContractListFragment_ViewBinding(ContractListFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_contract_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_contract_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's hold on the views.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
