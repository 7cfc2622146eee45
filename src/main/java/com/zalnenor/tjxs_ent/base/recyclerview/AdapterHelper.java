/*
 * Holds the registered RViewItem styles keyed 0, 1, 2 and so on in registration order, so each key
 * doubles as the RecyclerView view type. Type lookup and binding both scan from the newest style
 * backwards, so the last registered style that accepts an item wins.
 */
package com.zalnenor.tjxs_ent.base.recyclerview;

import android.support.v4.util.SparseArrayCompat;

import butterknife.ButterKnife;

class AdapterHelper<T> {

    private SparseArrayCompat<RViewItem<T>> rViewItems = new SparseArrayCompat<>();

    /**
     * 增加一个条目样式
     */
    void addItemViewType(RViewItem<T> rViewItem) {
        if (rViewItem != null) {
            // Using the current size as the key keeps keys dense, and null items are skipped so no
            // gap appears.
            rViewItems.put(rViewItems.size(), rViewItem);
        }
    }

    /**
     * 项目样式数量
     */
    int getItemViewTypeCount() {

        return rViewItems.size();
    }

    /**
     * 转换具体布局
     */
    RViewItem<T> getRView(int viewType) {

        return rViewItems.get(viewType);
    }


    void convert(RViewHolder viewHolder, T item, int position, int itemSize) {
        for (int i = rViewItems.size() - 1; i >= 0; i--) {
            RViewItem<T> rViewItem = rViewItems.valueAt(i);
            // Binding uses the last matching item, the same one getItemViewType picks.
            if (rViewItem.isItemView(item, position)) {
                ButterKnife.bind(rViewItem, viewHolder.getmConvertView());
                rViewItem.convert(viewHolder, item, position, itemSize);
                break;
            }
        }
    }

    int getItemViewType(T item, int position) {
        // With style A at key 0 and style B at key 1 both accepting an item, the scan returns 1.
        for (int i = rViewItems.size() - 1; i >= 0; i--) {
            RViewItem<T> rViewItem = rViewItems.valueAt(i);
            if (rViewItem.isItemView(item, position)) {
                return rViewItems.keyAt(i);
            }
        }
        throw new IllegalArgumentException("该位置没有匹配的条目样式");
    }



}
