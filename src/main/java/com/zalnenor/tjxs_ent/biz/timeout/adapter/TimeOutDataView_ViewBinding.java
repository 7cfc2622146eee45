/*
 * Connects a TimeOutDataView to the views of one inflated row and later detaches them. The
 * constructor looks up each id under source and stores the view in the matching field of the
 * target, and unbind then clears those fields. The two must be paired: the constructor first, then
 * unbind once.
 */
package com.zalnenor.tjxs_ent.biz.timeout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class TimeOutDataView_ViewBinding implements Unbinder {
  private TimeOutDataView target;

  @UiThread
  public TimeOutDataView_ViewBinding(TimeOutDataView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent from source or the view has the
    // wrong class. The quoted text names the field in that error.
    target.iv_complaining = Utils.findRequiredViewAsType(source, R.id.iv_complaining, "field 'iv_complaining'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_amount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'll_amount'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_contact_address = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tv_contact_address'", TextView.class);
    target.fl_call_phone = Utils.findRequiredViewAsType(source, R.id.fl_call_phone, "field 'fl_call_phone'", FrameLayout.class);
    target.tv_startwork_time = Utils.findRequiredViewAsType(source, R.id.tv_startwork_time, "field 'tv_startwork_time'", TextView.class);
    target.tv_twice_startwork = Utils.findRequiredViewAsType(source, R.id.tv_twice_startwork, "field 'tv_twice_startwork'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeOutDataView target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the item. The
    // field writes go through the local copy.
    this.target = null;

    target.iv_complaining = null;
    target.tv_name = null;
    target.tv_price = null;
    target.ll_amount = null;
    target.tv_desc = null;
    target.tv_contact_name = null;
    target.tv_contact_address = null;
    target.fl_call_phone = null;
    target.tv_startwork_time = null;
    target.tv_twice_startwork = null;
  }
}
