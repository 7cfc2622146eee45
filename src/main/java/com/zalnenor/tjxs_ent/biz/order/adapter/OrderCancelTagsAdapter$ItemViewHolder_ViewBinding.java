/*
 * ButterKnife binding for OrderCancelTagsAdapter.ItemViewHolder. The constructor looks up the four
 * row views in source by id and stores them in the holder's fields, and unbind sets them back to
 * null.
 */
package com.zalnenor.tjxs_ent.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;

public class OrderCancelTagsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OrderCancelTagsAdapter.ItemViewHolder target;

    @UiThread
    public OrderCancelTagsAdapter$ItemViewHolder_ViewBinding(OrderCancelTagsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // These lookups throw when an id is absent from the layout or the view has a different
        // type, so the row layout must contain all four ids.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCancelTagsAdapter.ItemViewHolder target = this.target;
        // A binding can be cleared only once. A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top = null;
        target.cb_select = null;
        target.tv_tag = null;
        target.ll_sum = null;
    }
}
