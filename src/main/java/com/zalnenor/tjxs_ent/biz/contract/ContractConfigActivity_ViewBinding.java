/*
 * Binds the views and click handlers of ContractConfigActivity. The constructor looks up each
 * required view in the source view and casts it to the field's type, then hooks tv_area and
 * tv_top_back to onViewClicked through debouncing listeners. unbind reverses this: it clears every
 * field and both listeners, and throws if it is called twice. The two view fields keep the
 * clickable views only so that their listeners can be removed on unbind.
 */
package com.zalnenor.tjxs_ent.biz.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.widget.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContractConfigActivity_ViewBinding implements Unbinder {
    private ContractConfigActivity target;
    private View view2131231415;
    private View view2131231656;
    @UiThread
    public ContractConfigActivity_ViewBinding(ContractConfigActivity target) {
        // Uses the decor view as the source, so the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractConfigActivity_ViewBinding(final ContractConfigActivity target, View source) {
        this.target = target;
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_settle_type = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'tv_settle_type'", TextView.class);
        target.tv_settle_value = Utils.findRequiredViewAsType(source, R.id.tv_settle_value, "field 'tv_settle_value'", TextView.class);
        // tv_area is both a field and a click target, so it is found as a plain View, cast for the
        // field, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onViewClicked'");
        target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", ExpandableTextView.class);
        view2131231415 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_cust = Utils.findRequiredViewAsType(source, R.id.tv_cust, "field 'tv_cust'", TextView.class);
        target.fl_cust = Utils.findRequiredViewAsType(source, R.id.fl_cust, "field 'fl_cust'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_contract_config, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_contract_config, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // tv_top_back has no field, so the view gets only the listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
        view2131231656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractConfigActivity target = this.target;
        // Nulling target first makes a second unbind fail at once instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_title = null;
        target.tv_title = null;
        target.tv_settle_type = null;
        target.tv_settle_value = null;
        target.tv_area = null;
        target.tv_cust = null;
        target.fl_cust = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing the listeners drops their references to the activity.
        view2131231415.setOnClickListener(null);
        view2131231415 = null;
        view2131231656.setOnClickListener(null);
        view2131231656 = null;
    }
}
