/*
 * Wraps one inflated item view with a cache from id to view, and forwards clicks. getView finds a
 * child once and reuses it each time the holder is rebound. setOnClickListener sends clicks
 * through the RVAdapter given to setAdapter and reads the position when the click happens.
 */
package com.zalnenor.tjxs_ent.base.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RVAdapter 的 ViewHolder：缓存条目内的 View，把子 View 的点击交给 RVAdapter 的 OnItemChildClickListener
 */
public class RViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;
    private RVAdapter mAdapter;

    public RViewHolder(View itemView) {
        super(itemView);
        this.mConvertView = itemView;
    }

    public static RViewHolder createRViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RViewHolder(itemView);
    }

    public View getmConvertView() {
        return mConvertView;
    }

    public RVAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(RVAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * 按 id 取条目内的 View（找过的会缓存）
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // Only the first lookup for an id searches the item view; the cached child stays valid
        // because the holder always keeps the same item view.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * 点击该 View 时回调 RVAdapter 的 OnItemChildClickListener（未设置则不响应）
     */
    public void setOnClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null && mAdapter.getOnItemChildClickListener() != null) {
                    // The position is read at click time, so a recycled holder reports its current
                    // row; a click at NO_POSITION, such as while the item is being removed, is
                    // dropped.
                    int position = getLayoutPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mAdapter.getOnItemChildClickListener().onItemChildClick(mAdapter, v, position);
                    }
                }
            }
        });
    }
}
