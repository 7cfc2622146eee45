/*
 * Connects the four view fields of an OrderDetAdapter.ImgContentViewHolder to views in its row
 * layout by id and type through ButterKnife's Utils.findRequiredViewAsType, and clears them again
 * in unbind.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class OrderDetAdapter$ImgContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null in unbind; null means the bindings were already
   * released.
   */
  private OrderDetAdapter.ImgContentViewHolder target;

  @UiThread
  public OrderDetAdapter$ImgContentViewHolder_ViewBinding(
      OrderDetAdapter.ImgContentViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of another class for any of these ids fails the lookup, with the
    // quoted field name in the message.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvImgSize = Utils.findRequiredViewAsType(source, R.id.tv_img_size, "field 'tvImgSize'", TextView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetAdapter.ImgContentViewHolder target = this.target;
    // Calling unbind twice throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.ivImg = null;
    target.tvImgSize = null;
    target.cvImg = null;
  }
}
