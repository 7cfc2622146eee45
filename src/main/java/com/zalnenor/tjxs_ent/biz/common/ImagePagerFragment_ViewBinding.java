/*
 * Binds and clears ImagePagerFragment's pv_image_pager view for ButterKnife. The constructor looks
 * the view up in source by id and requires it to be a PhotoView. unbind nulls both the field and
 * its own target, so a second unbind throws IllegalStateException.
 */
package com.zalnenor.tjxs_ent.biz.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.senab.photoview.PhotoView;
import com.zalnenor.tjxs_ent.R;

public class ImagePagerFragment_ViewBinding implements Unbinder {
  private ImagePagerFragment target;

  @UiThread
  public ImagePagerFragment_ViewBinding(ImagePagerFragment target, View source) {
    this.target = target;

    target.pv_image_pager = Utils.findRequiredViewAsType(source, R.id.pv_image_pager, "field 'pv_image_pager'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv_image_pager = null;
  }
}
