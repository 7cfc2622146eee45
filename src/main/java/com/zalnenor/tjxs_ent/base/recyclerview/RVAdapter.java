/*
 * RecyclerView adapter that keeps a data list and leaves layout choice and binding to RViewItem
 * styles held in an AdapterHelper. onCreateViewHolder inflates the layout of the style for the
 * view type, onBindViewHolder lets the matching style convert the item, and on a grid each style's
 * span size sets its cell width. At least one style must be registered before views are created,
 * since the view type maps straight to a registered style. Item click and long-click listeners are
 * attached to a holder's root view when the holder is created.
 */
package com.zalnenor.tjxs_ent.base.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RVAdapter<T> extends RecyclerView.Adapter<RViewHolder> {

    /**
     * Starts at -1 and is only stored and returned here; the adapter never reads it itself.
     */
    private int singleChosenPosition = -1;

    private List<T> datas;
    private AdapterHelper<T> helper;

    //创建一个空数据的适配器
    public RVAdapter() {
        this.helper = new AdapterHelper<>();
        datas = new ArrayList<>();
    }

    //根据数据集合创建适配器
    public RVAdapter(List<T> datas) {
        this.helper = new AdapterHelper<>();
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    //带条目布局的
    public RVAdapter(List<T> datas, RViewItem<T> RViewItem) {
        this.helper = new AdapterHelper<>();
        this.datas = datas == null ? new ArrayList<>() : datas;
        addItemViewType(RViewItem);
    }

    @SafeVarargs
    public RVAdapter(RViewItem<T>... RViewItem) {
        this.helper = new AdapterHelper<>();
        this.datas = new ArrayList<>();
        // Styles register in argument order, which sets both their view type keys and their
        // matching priority.
        for (RViewItem<T> rViewItem : RViewItem) {
            addItemViewType(rViewItem);
        }
    }


    /**
     * 应用多个条目样式
     */
    public void addItemViewType(RViewItem<T> RViewItem) {
        helper.addItemViewType(RViewItem);
    }


    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RViewItem<T> rViewItem = helper.getRView(viewType);

        int itemLayout = rViewItem.getItemLayout();

        RViewHolder rViewHolder = RViewHolder.createRViewHolder(parent.getContext(), parent, itemLayout);

        rViewHolder.setAdapter(this);

        //绑定监听
        if (rViewItem.isOpenClick()){
            bindViewClickListener(rViewHolder);
        }

        return rViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {

        convert(holder, position);
    }

    private void convert(RViewHolder holder, int position) {

        T t = datas.get(position);

        helper.convert(holder, t, position, getDatas().size());

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // With one style no matching is done, because the default type 0 equals that style's only
        // key. With two or more, the style chosen by AdapterHelper supplies the type, and an item
        // that no style accepts throws IllegalArgumentException.
        return helper.getItemViewTypeCount() > 1 ? helper.getItemViewType(datas.get(position), position) : super.getItemViewType(position);
    }


    private void bindViewClickListener(final RViewHolder holder) {

        // Listeners are checked once per holder at creation, so a listener set after holders exist
        // reaches only new holders. The click itself reads whatever listener is current.
        if (getOnItemClickListener() != null) {
            final View view = holder.getmConvertView();
            if (view == null) return;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the position as last laid out, which can lag behind
                    // pending adapter changes.
                    getOnItemClickListener().onItemClick(RVAdapter.this, view, holder.getLayoutPosition());
                }
            });
        }

        if (getOnItemLongClickListener() != null) {
            View view = holder.getmConvertView();
            if (view == null) return;
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    getOnItemLongClickListener().onItemLongClick(RVAdapter.this, view, holder.getLayoutPosition());
                    return true;
                }
            });
        }

    }


    public List<T> getDatas() {

        // Every constructor and setDatas leave datas non-null, so the fallback list is not
        // reached.
        return datas == null ? new ArrayList<>() : datas;
    }


    public T getData(int position) {

        // An empty list yields null; an index out of range on a non-empty list throws from
        // List.get.
        return datas == null || datas.size() == 0 ? null : datas.get(position);
    }


    public void setDatas(List<T> datas) {
        // Held by reference; a null list becomes an empty one.
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends into the held list, which may be the caller's own list, then refreshes all rows.
        datas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // On a grid each position's span is the span size of the style that claims its item;
            // for example, a style returning 3 fills a whole row of a 3-column grid. Unlike
            // getItemViewType, matching runs here even with one style, so that style must accept
            // every item.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = helper.getItemViewType(datas.get(position), position);
                    RViewItem<T> rView = helper.getRView(itemViewType);
                    return rView.getSpanSize();
                }
            });
        }
    }

    public int getSingleChosenPosition() {
        return singleChosenPosition;
    }

    public void setSingleChosenPosition(int singleChosenPosition) {
        this.singleChosenPosition = singleChosenPosition;
    }



    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RVAdapter adapter, View view, int position);
    }

    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(RVAdapter adapter, View view, int position);
    }

    private OnItemChildClickListener onItemChildClickListener;

    public interface OnItemChildClickListener {
        void onItemChildClick(RVAdapter adapter, View view, int position);
    }

    private OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Package-private getter for the child-click listener; nothing in this adapter calls it.
     */
    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

}
