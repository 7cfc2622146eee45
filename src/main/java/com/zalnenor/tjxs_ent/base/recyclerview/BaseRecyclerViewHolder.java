/*
 * ViewHolder that binds ButterKnife fields on creation. It forwards clicks and long clicks on
 * chosen views to the owning BaseRecyclerAdapter's listeners, along with the position and its data
 * item.
 */
package com.zalnenor.tjxs_ent.base.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    private BaseRecyclerAdapter adapter;

    public BaseRecyclerViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
    }

    public void setOnClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when there is no resolvable position, the item list is empty
                // or no listener is set.
                if (getRealPosition() != -1) {
                    if (adapter.items != null && adapter.items.size() > 0 && adapter.mListener != null) {
                        adapter.mListener.onItemClick(v, getRealPosition(), adapter.getData(getRealPosition()));
                    }
                }
            }
        });
    }

    public void setOnLongClickListener(View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getRealPosition() != -1) {
                    if (adapter.items != null && adapter.items.size() > 0 && adapter.mLongListener != null) {
                        adapter.mLongListener.onItemLongClick(v, getRealPosition(), adapter.getData(getRealPosition()));
                    }
                }
                // Returning true consumes the long press even when no listener ran, so no click
                // follows it.
                return true;
            }
        });
    }

    public int getRealPosition() {
        // getAdapterPosition is NO_POSITION while an adapter update is pending. The deprecated
        // getPosition is the fallback, and it can still return -1.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = getPosition();
        }
        return position;
    }


}
