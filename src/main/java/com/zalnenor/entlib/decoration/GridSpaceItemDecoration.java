/*
 * Gives each grid item left and right offsets that add up to the same width for every item, plus a
 * top offset from the second row on. The gaps between columns and between rows are spacing px, and
 * the outer edges get none.
 */
package com.zalnenor.entlib.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：列与列、行与行之间都是 spacing（px），外边不留空，每列宽度相同
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;

    public GridSpaceItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column comes from the adapter position, which assumes every item takes one span. For
        // example, with spanCount 3 and spacing 12, column 0 gets 0/8, column 1 gets 4/4 and
        // column 2 gets 8/0, each totalling 8, and each inner gap is 8 + 4 = 12.
        int column = position % spanCount;
        // 每项分到的横向间距相同，总宽度均分
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only rows after the first get a top gap, and no bottom offset is ever set.
        outRect.top = position >= spanCount ? spacing : 0;
    }
}
