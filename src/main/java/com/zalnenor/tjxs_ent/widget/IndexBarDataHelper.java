/*
 * Keeps a map from index letters to the first adapter position in a RecyclerView, for use by an
 * IndexBar. setmRecyclerView attaches an observer to the current adapter. When the adapter reports
 * changes and the bar asks for real indexes, the observer rebuilds the map and tells the bar to
 * refresh. findPositionByIndexString then turns a letter chosen on the bar into a position to
 * scroll to. The map stays empty until the first change notification arrives.
 */
package com.zalnenor.tjxs_ent.widget;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.zalnenor.tjxs_ent.base.recyclerview.RVAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Function:索引辅助类
 */
public class IndexBarDataHelper {
    private RecyclerView mRecyclerView;
    /**
     * Keys are upper-cased index strings and values are adapter positions. Order and value follow
     * the first appearance, so a letter scrolls to the start of its section. Example: items A,A,B
     * give {A=0, B=2}.
     */
    private LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    private IndexBar indexBar;
    /**
     * A single observer instance is reused for every registration.
     */
    private RecyclerViewDataObserver observer = new RecyclerViewDataObserver();


    public IndexBarDataHelper(IndexBar iBar) {
        this.indexBar = iBar;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    /**
     * The adapter must already be set on the RecyclerView. If it is set later, no observer is
     * registered and the map never fills. Calling this twice with the same adapter registers the
     * same observer twice, which RecyclerView's observable rejects with an IllegalStateException.
     */
    public void setmRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        RecyclerView.Adapter adapter = this.mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    /**
     * Only RVAdapter data is scanned, and items that are not IndexSource are skipped. Empty
     * indices are ignored after upper-casing. The map is cleared and rebuilt on each call.
     */
    private void calculateIndexData() {
        map.clear();
        if (mRecyclerView != null) {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (adapter instanceof RVAdapter) {
                RVAdapter rAdapter = (RVAdapter) adapter;

                List<?> list = rAdapter.getDatas();
                for (int i = 0; i < list.size(); i++) {
                    Object o = list.get(i);
                    if (o instanceof IndexSource) {
                        // getIndex must return a non-null value, because it is upper-cased before
                        // the emptiness check.
                        String index = ((IndexSource) o).getIndex().toUpperCase();
                        if (!TextUtils.isEmpty(index) && !map.containsKey(index))
                            map.put(index, i);
                    }
                }
            }
        }
    }

    /**
     * The lookup is exact, and the keys are upper-case, so the caller must pass upper-case text.
     * For example, "a" returns -1 even when "A" maps to 0. -1 also comes back when the map has not
     * been built yet.
     */
    public int findPositionByIndexString(String string) {
        Integer pos = map.get(string);
        if (pos == null) {
            return -1;
        }
        return pos;
    }

    public interface IndexSource {
        /**
         * 返回索引用的字符串
         */
        String getIndex();
    }

    /**
     * Each callback ignores the changed range and rebuilds the whole map from the adapter's data.
     * The IndexBar's isNeedRealIndex decides whether the bar is refreshed.
     */
    private class RecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            if (IndexBarDataHelper.this.indexBar.isNeedRealIndex()) {
                calculateIndexData();
                IndexBarDataHelper.this.indexBar.updateIndexDatas();
            }
        }

        /**
         * This variant rebuilds the map before checking the bar, so lookups reflect item changes
         * even when the bar does not need real indexes.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            calculateIndexData();
            if (IndexBarDataHelper.this.indexBar.isNeedRealIndex()) {
                calculateIndexData();
                IndexBarDataHelper.this.indexBar.updateIndexDatas();
            }
        }

        /**
         * Delegating to the two-argument form reuses its rebuild, so a payload change is treated
         * the same as a plain item change.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onItemRangeChanged(positionStart, itemCount);
            if (IndexBarDataHelper.this.indexBar.isNeedRealIndex()) {
                calculateIndexData();
                IndexBarDataHelper.this.indexBar.updateIndexDatas();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (IndexBarDataHelper.this.indexBar.isNeedRealIndex()) {
                calculateIndexData();
                IndexBarDataHelper.this.indexBar.updateIndexDatas();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (IndexBarDataHelper.this.indexBar.isNeedRealIndex()) {
                calculateIndexData();
                IndexBarDataHelper.this.indexBar.updateIndexDatas();
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (IndexBarDataHelper.this.indexBar.isNeedRealIndex()) {
                calculateIndexData();
                IndexBarDataHelper.this.indexBar.updateIndexDatas();
            }
        }
    }

    /**
     * Returns the live map, not a copy. Caller edits change the lookups until the next rebuild
     * clears and refills the map.
     */
    public HashMap<String, Integer> getMap() {
        return map;
    }
}
