package com.zalnenor.tjxs_ent.biz.invoice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The way a person reaches the money screens (the mine screen's entries) and taps list rows, for the money tests. */
public final class MinePath {

    private MinePath() {
    }

    /** From the main screen to the mine screen, then, once the company info has come (its flags decide the entries), a tap on an entry; the screen it opens. */
    public static Activity openFromMine(MainActivity main, int entry) {
        Host.click(main, R.id.fl_mine);
        Activity mine = Host.follow(3000);
        assertTrue("company info", Host.idleUntil(5000, () -> ((TextView) mine.findViewById(R.id.tv_status)).getText().length() > 0));
        assertEquals(View.VISIBLE, mine.findViewById(entry).getVisibility());
        Host.click(mine, entry);
        return Host.follow(3000);
    }

    /** Waits for the row of a list whose texts hold text (scrolling it into view) and returns it. */
    public static View row(Activity activity, int listId, String text) {
        return row(activity.getWindow().getDecorView(), listId, text);
    }

    /** The same within one part of a screen (a page of a pager). */
    public static View row(View screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        View[] found = new View[1];
        assertTrue("row with " + text, Host.idleUntil(5000, () -> {
            for (int pos = 0; list.getAdapter() != null && pos < list.getAdapter().getItemCount(); pos++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
                if (holder == null) {
                    list.scrollToPosition(pos);
                    Host.idleUntil(0, () -> false);
                    holder = list.findViewHolderForAdapterPosition(pos);
                }
                if (holder != null && holds(holder.itemView, text)) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /** A tap on a view of a row (or the row itself with id 0), and the main looper run. */
    public static void tap(View row, int id) {
        (id == 0 ? row : row.findViewById(id)).performClick();
        Host.idleUntil(50, () -> false);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
