/*
 * Drives the app's message centre end to end under Robolectric against the stub backend's Data
 * store. Each test seeds rows into that store, logs in and taps from the main screen into the list
 * of message types and on to a second list or a detail page. It then checks both what the screens
 * show and how the server changed the seeded rows. Seeded rows are removed in finally blocks, so
 * the shared store is left as it was found even when an assertion fails. The static helpers at the
 * bottom find rows by text, make a real long press, take the next recorded activity intent, read a
 * web page's URL and search window views for popup content. Most of them idle briefly first, so
 * pending UI work has run before they look.
 */
package com.zalnenor.tjxs_ent.biz.msg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnenor.stub.backend.Data;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The message centre, its second lists and the detail page. */
public class MsgCentreTest extends AppTest {

    /**
     * The same store the stub server answers from. Rows added here are what the app's requests
     * read, and the server's changes land on these same JsonObjects, as the praise and share
     * counts checked below show.
     */
    private static final Data DATA = Host.server().data;

    @Test
    public void anArticleOpensReadFromTheCentreAndTakesAPraiseAndAShare() {
        // praiseCount starts at 2 and shareCount at 0, so one praise must read 3 and one share
        // must read 1.
        JsonObject article = DATA.add("articles", new JsonParser().parse("{\"id\":" + DATA.nextId("articles", "id")
                + ",\"categoryId\":1,\"title\":\"设备点检表下载\",\"desc\":\"点检表模板已更新\",\"url\":\"/files/article-101.html\","
                + "\"icon\":\"/files/article-101.png\",\"ctime\":" + System.currentTimeMillis()
                + ",\"share\":1,\"praiseCount\":2,\"shareCount\":0}").getAsJsonObject());
        try {
            MainActivity main = login();
            Host.click(main, R.id.fl_msg);
            Activity types = Host.follow(3000);
            assertTrue(Host.idleUntil(5000, () -> Host.visibleText(types).contains("订单消息")));
            tapRow(types, "行业资讯");

            Activity articles = Host.follow(3000);
            assertTrue(Host.idleUntil(5000, () -> Host.visibleText(articles).contains("点检表模板已更新")));
            tapRow(articles, "点检表模板已更新");

            // Host.follow waits for the activity that the tap started; the detail page may take up
            // to 5 s.
            Activity detail = Host.follow(5000);
            assertTrue(String.valueOf(detail), detail instanceof MyMsgDetActivity);
            // Opening the detail by itself records a read: the seeded article's readBy must now
            // hold user 1001.
            assertTrue(readBy(article));
            assertTrue(webViewUrl(detail).endsWith("/files/article-101.html"));

            assertTrue(Host.visibleText(detail).containsAll(Arrays.asList("转发", "点赞")));
            Host.click(detail, R.id.fl_num_like);
            // The count moves from 2 to 3 on screen and in the stored row, so the praise went
            // through the server and back.
            assertTrue(Host.idleUntil(5000, () -> "3".equals(((TextView) detail.findViewById(R.id.tv_num_like)).getText().toString())));
            assertEquals(3, Data.num(article, "praiseCount"));

            // WeChat is on the phone: the share goes to the system's share sheet, and the server counts it.
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            // Registering the package with the shadow package manager makes it count as installed
            // to the app for the rest of this test.
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
            Host.click(detail, R.id.fl_num_forward);
            popupView(R.id.iv_we_chat).performClick();
            assertTrue(Host.idleUntil(5000, () -> Data.num(article, "shareCount") == 1));
            // The share is not sent straight to the package. The app starts a chooser, and the
            // intent it wraps carries the article URL in EXTRA_TEXT.
            Intent chooser = started(Intent.ACTION_CHOOSER);
            assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/article-101.html"));
            assertTrue(Host.idleUntil(3000, () -> "1".equals(((TextView) detail.findViewById(R.id.tv_num_forward)).getText().toString())));
        } finally {
            DATA.remove("articles", article);
        }
    }

    @Test
    public void aPushListMarksAllReadOpensARowAndDeletesOnALongPress() {
        // The category and both pushes share type 9, which ties the pushes to the 服务提醒 row of the
        // types list.
        int type = 9;
        JsonObject category = DATA.add("articleCategories", new JsonParser().parse("{\"id\":" + DATA.nextId("articleCategories", "id")
                + ",\"type\":" + type + ",\"name\":\"服务提醒\",\"icon\":{\"default_1\":\"/files/a.png\",\"default_0\":\"/files/b.png\"}}").getAsJsonObject());
        // Both pushes start unread (status 1). toOrder links into the app at order 190002 with
        // hrefType 3 and is 1 s old. toRate has no link and is 2 s old.
        JsonObject toOrder = push(type, "工程师已出发", "tjxs://1930001?orderNo=190002", 3, 1000);
        JsonObject toRate = push(type, "请为本次服务评价", "", 0, 2000);
        try {
            MainActivity main = login();
            Host.click(main, R.id.fl_msg);
            Activity types = Host.follow(3000);
            assertTrue(Host.idleUntil(5000, () -> Host.visibleText(types).contains("服务提醒")));
            tapRow(types, "服务提醒");
            Activity list = Host.follow(3000);
            assertTrue(Host.idleUntil(5000, () -> Host.visibleText(list).contains("工程师已出发")));

            // A tap marks the row read on the server and goes where its link leads (an order).
            tapRow(list, "工程师已出发");
            // Any action is accepted here; only the target class and the order number matter.
            Intent order = started(null);
            assertEquals(OrderDetActivity.class.getName(), order.getComponent().getClassName());
            assertEquals(190002L, order.getLongExtra("extra_order_no", 0));
            // Only the tapped row turns to 2. toRate stays at 1, so a tap reads one row and not
            // the whole list.
            assertEquals(2, Data.num(toOrder, "status"));
            assertEquals(1, Data.num(toRate, "status"));

            // The top-right action marks every row read, which is what finally moves toRate to 2.
            Host.click(list, R.id.ll_top_right);
            assertTrue(Host.idleUntil(5000, () -> Data.num(toRate, "status") == 2));

            row(list, "请为本次服务评价").performLongClick();
            popupView(R.id.fl_sum).performClick();
            assertTrue(Host.idleUntil(5000, () -> !Host.visibleText(list).contains("请为本次服务评价")));
            // A deleted push is removed from the server's pushHistory array outright, unlike an
            // article, which only records who deleted it.
            assertFalse(DATA.array("pushHistory").contains(toRate));
        } finally {
            DATA.remove("pushHistory", toOrder);
            DATA.remove("pushHistory", toRate);
            DATA.remove("articleCategories", category);
        }
    }

    @Test
    public void anArticleListPagesOnMarksAllReadAndDeletesOnALongPress() {
        long categoryId = DATA.nextId("articleCategories", "id");
        JsonObject category = DATA.add("articleCategories", new JsonParser().parse("{\"id\":" + categoryId
                + ",\"type\":1,\"name\":\"维保课堂\",\"icon\":{\"default_1\":\"/files/a.png\",\"default_0\":\"/files/b.png\"}}").getAsJsonObject());
        List<JsonObject> added = new ArrayList<>();
        // Eleven articles, with ctime rising with i, so 第11课 is the newest. With a first page of
        // 10, the screen shows 第11课 at once and needs one load-more for the eleventh row.
        for (int i = 1; i <= 11; i++) {
            added.add(DATA.add("articles", new JsonParser().parse("{\"id\":" + DATA.nextId("articles", "id") + ",\"categoryId\":" + categoryId
                    + ",\"title\":\"第" + i + "课\",\"desc\":\"维保课堂第" + i + "课\",\"url\":\"/files/article-101.html\",\"ctime\":" + (1765000000000L + i)
                    + ",\"share\":1,\"praiseCount\":0,\"shareCount\":0}").getAsJsonObject()));
        }
        try {
            MainActivity main = login();
            Host.click(main, R.id.fl_msg);
            Activity types = Host.follow(3000);
            assertTrue(Host.idleUntil(5000, () -> Host.visibleText(types).contains("维保课堂")));
            tapRow(types, "维保课堂");
            Activity list = Host.follow(3000);
            RecyclerView rows = list.findViewById(R.id.recyclerview);
            assertTrue(Host.idleUntil(5000, () -> Host.visibleText(list).contains("维保课堂第11课")));
            assertEquals(10, rows.getAdapter().getItemCount());
            // The pull that loads more: the count goes from 10 to 11, as checked next.
            Host.pull(list.findViewById(R.id.refreshLayout), true);
            assertTrue(Host.idleUntil(5000, () -> rows.getAdapter().getItemCount() == 11));

            Host.click(list, R.id.ll_top_right);
            // The oldest and the newest article both gain user 1001 in readBy, so mark-all covers
            // rows from both pages.
            assertTrue(Host.idleUntil(5000, () -> readBy(added.get(0)) && readBy(added.get(10))));

            // A real down and up sequence rather than performLongClick, so the app also receives
            // the lifting ACTION_UP that could count as a tap.
            longPress(row(list, "维保课堂第11课"));
            popupView(R.id.fl_sum).performClick();
            assertTrue(Host.idleUntil(5000, () -> rows.getAdapter().getItemCount() == 10));
            // The lifted finger does not tap the row as well.
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // A deleted article stays in the store and only records the user in deletedBy.
            assertTrue(added.get(10).get("deletedBy").toString().contains("1001"));
        } finally {
            for (JsonObject a : added) DATA.remove("articles", a);
            DATA.remove("articleCategories", category);
        }
    }

    @Test
    public void theTypesAreLoadedAgainOnResume() {
        login();
        // setup() runs the activity through create, start and resume, as a launch would.
        ActivityController<MsgListActivity> types = Robolectric.buildActivity(MsgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class)).setup();
        assertTrue(Host.idleUntil(5000, () -> Host.visibleText(types.get()).contains("系统通知")));
        // Added only after the first load has shown 系统通知, so the category can appear only through
        // a later reload.
        JsonObject added = DATA.add("articleCategories", new JsonParser().parse("{\"id\":" + DATA.nextId("articleCategories", "id")
                + ",\"type\":1,\"name\":\"技术讲堂\",\"icon\":{\"default_1\":\"/files/a.png\",\"default_0\":\"/files/b.png\"}}").getAsJsonObject());
        try {
            // The person comes back later: the first load's refresh has closed by then.
            Host.settle(types.get().findViewById(R.id.refreshLayout));
            // Pausing and resuming is the only trigger here for loading the types again.
            types.pause().resume();
            assertTrue(Host.idleUntil(5000, () -> Host.visibleText(types.get()).contains("技术讲堂")));
        } finally {
            DATA.remove("articleCategories", added);
        }
    }

    /**
     * Builds an unread (status 1) push for user 1001 whose ctime is age ms before now. content and
     * href go into the JSON text unescaped, so they must hold no quote or backslash.
     */
    private static JsonObject push(int type, String content, String href, int hrefType, long age) {
        return DATA.add("pushHistory", new JsonParser().parse("{\"id\":" + DATA.nextId("pushHistory", "id") + ",\"uid\":1001,\"type\":" + type
                + ",\"title\":\"服务提醒\",\"content\":\"" + content + "\",\"status\":1,\"href\":\"" + href + "\",\"hrefType\":" + hrefType
                + ",\"params\":\"\",\"ctime\":" + (System.currentTimeMillis() - age) + "}").getAsJsonObject());
    }

    private static boolean readBy(JsonObject article) {
        // Matches on the JSON text of the array, so any entry whose text contains 1001 counts.
        return article.has("readBy") && article.getAsJsonArray("readBy").toString().contains("1001");
    }

    /** The row of the screen's list that shows the text. */
    static View row(Activity screen, String text) {
        // Waits out 100 ms first, since the condition never holds, so the last click's layout and
        // data have reached the list.
        Host.idleUntil(100, () -> false);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Only attached children are searched, so only rows laid out on screen can be found; an
        // off-screen row ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, so the first row
            // holding it as a substring wins.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    static void tapRow(Activity screen, String text) {
        row(screen, text).performClick();
        Host.idleUntil(100, () -> false);
    }

    /** A long press as a finger makes it: down, held past the long-press time, then lifted. */
    static void longPress(View row) {
        // Both events share this down time, so the framework treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds 300 ms beyond the platform's long-press timeout, so the long-press callback fires
        // while the finger is still down.
        Host.idleUntil(ViewConfiguration.getLongPressTimeout() + 300, () -> false);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Host.idleUntil(100, () -> false);
    }

    /** The next activity the app asked to start with the action (any action for null), not launched. */
    static Intent started(String action) {
        // A one-element array because the lambda can't assign a local variable.
        Intent[] next = new Intent[1];
        Host.idleUntil(5000, () -> {
            // Drains the recorded starts. Intents with another action are consumed and dropped, so
            // a later call won't see them.
            for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action == null || action.equals(i.getAction())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("no activity started for " + action, next[0]);
        return next[0];
    }

    /** The URL the screen's web page loaded. */
    static String webViewUrl(Activity screen) {
        Host.idleUntil(200, () -> false);
        // The page uses the Tencent X5 WebView class, not android.webkit.WebView, so the view must
        // be read as that type.
        com.tencent.smtt.sdk.WebView web = screen.findViewById(R.id.mWebView);
        return web.getUrl();
    }

    /** A view of the popup window on top. */
    static View popupView(int id) {
        Host.idleUntil(100, () -> false);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Window views are walked from the last one added, so the popup on top is searched before
        // the screens beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("no popup with " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }
}
