/*
 * Builds a RecyclerView in a Robolectric activity with 40 rows that are each 50 px high, where
 * every fifth row is a title. It attaches StickyItemDecoration for the title type, scrolls row 12
 * to the top and draws once. The adapter records each title position it binds, so the positions
 * bound while drawing show which title the decoration used for its header.
 */
package com.zalnenor.tjxs_ent.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StickyItemDecorationTest {

    private static final int TITLE = 1;

    /** The header drawn over the list is bound to the nearest title at or above the first visible row. */
    @Test
    public void bindsTheNearestTitleAboveTheFirstVisibleRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> bound = new ArrayList<>();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Only title positions are recorded, so non-title binds leave no trace.
                if (getItemViewType(position) == TITLE) bound.add(position);
            }

            @Override
            public int getItemViewType(int position) {
                // Rows 0, 5, 10, 15 and so on are titles; around row 12 these are rows 10 and 15.
                return position % 5 == 0 ? TITLE : 0;
            }

            @Override
            public int getItemCount() {
                return 40;
            }
        });
        list.addItemDecoration(new StickyItemDecoration(TITLE));
        // A 300 px high list shows six 50 px rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 300);
        // scrollToPositionWithOffset takes effect only at the next layout. That is why the list is
        // measured and laid out again, after which rows 12 to 17 are on screen.
        manager.scrollToPositionWithOffset(12, 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 300);
        // The layout bound title 15, which is on screen. Clearing here leaves only the binds made
        // during draw.
        bound.clear();

        list.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));

        // Row 10 is the nearest title at or above row 12. Title 15 is visible but below row 12, so
        // it must not be the last bound.
        assertEquals(Integer.valueOf(10), bound.get(bound.size() - 1));
    }
}
