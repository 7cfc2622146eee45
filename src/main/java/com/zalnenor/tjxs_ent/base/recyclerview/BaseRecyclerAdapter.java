/*
 * Holds a list of BaseRecyclerData and lets subclasses create and bind holders by view type.
 * getItemViewType returns each entry's stored type, and RecyclerView passes that number to
 * onCreate, so a subclass switches on the same numbers it put into its data. setData swaps the
 * list and addData appends to it; both redraw everything with notifyDataSetChanged.
 */
package com.zalnenor.tjxs_ent.base.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型列表适配器：每条数据是 BaseRecyclerData，其 type 即条目类型
 * 子类实现 onCreate / onBind；点击通过 BaseRecyclerViewHolder.setOnClickListener 绑定到某个 View
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context mContext;
    /**
     * 直接持有调用方的列表（不复制）
     */
    protected List<BaseRecyclerData> items;

    OnItemClickListener mListener;
    OnItemLongClickListener mLongListener;

    /**
     * 先用空列表，之后 setData
     */
    public BaseRecyclerAdapter(Context mContext) {
        this(mContext, null);
    }

    public BaseRecyclerAdapter(Context mContext, List<BaseRecyclerData> items) {
        this.mContext = mContext;
        // A null list becomes an empty one, here and in setData, so items is never null after
        // construction.
        this.items = items == null ? new ArrayList<BaseRecyclerData>() : items;
    }

    protected abstract BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType);

    protected abstract void onBind(BaseRecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBind(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Entries built with the one-argument BaseRecyclerData constructor report type 0.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 加载条目布局（不立即加入 parent）
     */
    protected View getItemView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    /**
     * 换成新的列表（持有引用，不复制）并刷新
     */
    public void setData(List<BaseRecyclerData> items) {
        this.items = items == null ? new ArrayList<BaseRecyclerData>() : items;
        notifyDataSetChanged();
    }

    /**
     * 追加到当前持有的列表末尾并刷新
     */
    public void addData(List<BaseRecyclerData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Appends to the list object now held, which may be the caller's own list given to setData
        // or to the constructor.
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 该位置的数据，越界时返回 null
     */
    public BaseRecyclerData getData(int position) {
        // Example: with 3 items, positions 0 to 2 return data, while -1 or 3 return null instead
        // of throwing.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, BaseRecyclerData bean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, BaseRecyclerData bean);
    }
}
