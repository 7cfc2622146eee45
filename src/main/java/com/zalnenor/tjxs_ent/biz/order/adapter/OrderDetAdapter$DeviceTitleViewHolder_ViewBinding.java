/*
 * Connects each view field of an OrderDetAdapter.DeviceTitleViewHolder to the view with the
 * matching id in the row's layout, and releases those references in unbind. The constructor looks
 * up every field through ButterKnife's Utils.findRequiredViewAsType, so each view must exist in
 * the layout and have the stated type. unbind may run only once per instance; the held target is
 * what marks the bindings as still live.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.zalnenor.tjxs_ent.R;

public class OrderDetAdapter$DeviceTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled in; it stays non-null until unbind runs, and null afterwards
   * signals that the bindings are already cleared.
   */
  private OrderDetAdapter.DeviceTitleViewHolder target;

  @UiThread
  public OrderDetAdapter$DeviceTitleViewHolder_ViewBinding(
      OrderDetAdapter.DeviceTitleViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the id, a field description used in the failure message, and the expected
    // class, so a missing or mistyped view in item_orderdet_child_title_device fails here rather
    // than later during rendering.
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvServiceValue = Utils.findRequiredViewAsType(source, R.id.tv_service_value, "field 'tvServiceValue'", TextView.class);
    target.ivAttach = Utils.findRequiredViewAsType(source, R.id.iv_attach, "field 'ivAttach'", ImageView.class);
    target.tvAttachSize = Utils.findRequiredViewAsType(source, R.id.tv_attach_size, "field 'tvAttachSize'", TextView.class);
    target.cvAttach = Utils.findRequiredViewAsType(source, R.id.cv_attach, "field 'cvAttach'", CardView.class);
    target.tvDescValue = Utils.findRequiredViewAsType(source, R.id.tv_desc_value, "field 'tvDescValue'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvAudioDuration'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", RoundLinearLayout.class);
    target.tvToolValue = Utils.findRequiredViewAsType(source, R.id.tv_tool_value, "field 'tvToolValue'", TextView.class);
    target.tvOemPhoneValue = Utils.findRequiredViewAsType(source, R.id.tv_oem_phone_value, "field 'tvOemPhoneValue'", TextView.class);
    target.tvExpressValue = Utils.findRequiredViewAsType(source, R.id.tv_express_value, "field 'tvExpressValue'", TextView.class);
    target.tvShowExpress = Utils.findRequiredViewAsType(source, R.id.tv_show_express, "field 'tvShowExpress'", RoundTextView.class);
    // The Group fields let the adapter show or hide a whole section (label plus value views) with
    // one setVisibility call; they are looked up the same way as the plain views.
    target.groupAttach = Utils.findRequiredViewAsType(source, R.id.group_attach, "field 'groupAttach'", Group.class);
    target.groupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'groupDesc'", Group.class);
    target.groupAudio = Utils.findRequiredViewAsType(source, R.id.group_audio, "field 'groupAudio'", Group.class);
    target.groupTool = Utils.findRequiredViewAsType(source, R.id.group_tool, "field 'groupTool'", Group.class);
    target.groupOemPhone = Utils.findRequiredViewAsType(source, R.id.group_oem_phone, "field 'groupOemPhone'", Group.class);
    target.groupExpress = Utils.findRequiredViewAsType(source, R.id.group_express, "field 'groupExpress'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetAdapter.DeviceTitleViewHolder target = this.target;
    // A second call to unbind throws instead of silently doing nothing, so each binding must be
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields, so after this point
    // neither object keeps the row's views reachable through the other.
    this.target = null;

    target.tvDevice = null;
    target.tvServiceValue = null;
    target.ivAttach = null;
    target.tvAttachSize = null;
    target.cvAttach = null;
    target.tvDescValue = null;
    target.ivAudio = null;
    target.tvAudioDuration = null;
    target.llAudio = null;
    target.tvToolValue = null;
    target.tvOemPhoneValue = null;
    target.tvExpressValue = null;
    target.tvShowExpress = null;
    target.groupAttach = null;
    target.groupDesc = null;
    target.groupAudio = null;
    target.groupTool = null;
    target.groupOemPhone = null;
    target.groupExpress = null;
  }
}
