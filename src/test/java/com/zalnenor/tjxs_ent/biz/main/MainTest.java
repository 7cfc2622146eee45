/*
 * Runs the main screen against the server. It reaches the screen either through the launcher with
 * a stored login (mainFromStart) or by typing the seed credentials (mainFromLogin). It checks
 * paging of the order list, the banners, the badge counts, push dialogs, the update offer and the
 * gate in front of releasing a requirement. Tests change live server records and restore them in
 * finally. started reads the next activity the app started without running it, so the main screen
 * stays in front for further taps.
 */
package com.zalnenor.tjxs_ent.biz.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.android.tpush.XGPushManager;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.R;
import com.zalnenor.tjxs_ent.biz.common.WebViewActivity;
import com.zalnenor.tjxs_ent.biz.login.LoginActivity;
import com.zalnenor.tjxs_ent.biz.mine.EntInfoActivity;
import com.zalnenor.tjxs_ent.biz.mine.ProDialogFragment;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.biz.requirement.ReleaseActivity;
import com.zalnenor.tjxs_ent.biz.timeout.TimeOutOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen from the program's start, logged in. */
public class MainTest extends AppTest {

    /** The program's start with the user logged in: the splash stores the config and opens the main screen. */
    public static MainActivity mainFromStart() {
        // guideSeen and login set up state first, so the launcher path leads through the splash to
        // MainActivity rather than the guide or login screen.
        guideSeen();
        login();
        Host.launch(Host.launcherIntent());
        Activity main = Host.follow(8000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The start when nobody is logged in: the login screen, then the main screen (only one of it). */
    static MainActivity mainFromLogin() {
        // Without a login the launcher path must end at LoginActivity, where the seed credentials
        // are typed.
        guideSeen();
        Host.launch(Host.launcherIntent());
        Activity login = Host.follow(8000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        Host.type(login, R.id.et_account, ACCOUNT);
        Host.type(login, R.id.et_pwd, "secret-1");
        Host.click(login, R.id.tv_login);
        Activity main = Host.follow(10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The next Intent the app started, without launching it. */
    static Intent started(long millis) {
        // The one-slot array lets the lambda keep the intent it polled. getNextStartedActivity
        // takes the intent off Robolectric's queue, so each call returns a later start.
        final Intent[] next = new Intent[1];
        Host.idleUntil(millis, () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no activity started", next[0]);
        return next[0];
    }

    @Test
    public void bannersAndTheOrdersPageByPageAndATapOpensTheOrder() {
        // More orders than one page of 10, made at run time in the seed's shape.
        List<JsonObject> added = new ArrayList<>();
        // Order 190002 serves as a template; deep copies keep its fields and shared objects
        // unchanged.
        JsonObject model = Host.server().data.find("orders", "orderNo", 190002);
        for (int i = 0; i < 12; i++) {
            JsonObject order = model.deepCopy();
            order.addProperty("orderNo", 199100 + i);
            // Each copy is one minute older than the one before, giving the 12 copies distinct,
            // ordered times.
            order.addProperty("ctime", 1700000000000L - i * 60000L);
            order.addProperty("status", 2);
            order.addProperty("timeout", false);
            // add returns the stored object, kept so that finally can remove exactly these copies.
            added.add(Host.server().data.add("orders", order));
        }
        try {
            // total is every non-deleted order of company 2001, seeds and copies alike, the count
            // the list must reach once all pages are loaded.
            int total = Host.server().data.list("orders", o -> o.get("eid").getAsLong() == 2001 && !o.has("deleted")).size();
            MainActivity main = mainFromStart();
            RecyclerView list = main.findViewById(R.id.rcv_main);
            // banner row + title row + the first page
            assertTrue(Host.idleUntil(5000, () -> list.getAdapter().getItemCount() == 2 + 10));

            // The two banners of the stand-in, each opening its page.
            ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_main)).getChildAt(0);
            // The adapter reports 500 items per banner, so 1000 means two banners.
            assertEquals(2 * 500, banner.getAdapter().getCount());
            // Which banner sits first is not fixed, so either banner's page title is accepted.
            banner.getChildAt(0).findViewById(R.id.iv_img).performClick();
            Intent page = started(2000);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(Arrays.asList("设备年检季", "新用户下单立减").contains(page.getStringExtra("extra_h5_title")));

            Host.pull(main.findViewById(R.id.refreshLayout), true);
            // The pull with true loads further pages until the rows equal the two header rows plus
            // total.
            assertTrue(Host.idleUntil(5000, () -> list.getAdapter().getItemCount() == 2 + total));

            // Position 2 is the first order after the banner and title rows; seed order 190001 is
            // expected there, ahead of the copies.
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            Intent detail = started(2000);
            assertEquals(OrderDetActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(190001L, detail.getLongExtra("extra_order_no", 0));
        } finally {
            for (JsonObject order : added) Host.server().data.remove("orders", order);
        }
    }

    @Test
    public void theCountsOfTimeoutOrdersAndUnreadArticlesAndTheFirstBackWarns() {
        MainActivity main = mainFromStart();
        // Counts articles that user 1001 has neither read nor deleted, the figure the badge must
        // show.
        long unread = Host.server().data.list("articles", a -> !a.getAsJsonArray("readBy").contains(new JsonPrimitive(1001))
                && !a.getAsJsonArray("deletedBy").contains(new JsonPrimitive(1001))).size();
        TextView msgNum = main.findViewById(R.id.tv_msg_num);
        assertTrue(Host.idleUntil(5000, () -> main.findViewById(R.id.tv_timeout_num).getVisibility() == View.VISIBLE
                && msgNum.getVisibility() == (unread > 0 ? View.VISIBLE : View.GONE)));
        // The badge caps at 99: 120 unread would show "99", and 5 would show "5".
        assertEquals(String.valueOf(Math.min(unread, 99)), msgNum.getText().toString());

        Host.click(main, R.id.fl_timeout);
        // The timeout entry starts TimeOutOrderActivity.
        assertEquals(TimeOutOrderActivity.class.getName(), started(2000).getComponent().getClassName());

        // The first back only warns (the second ends the process: System.exit, not run here).
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_tips), Host.toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anUnreadPushIsShownInADialogAndMarkedRead() {
        JsonObject push = Host.server().data.find("pushHistory", "id", 401);
        JsonElement status = push.get("status");
        try {
            // Status 1 makes push 401 unread before the login, so its dialog is expected; finally
            // restores the old status.
            push.addProperty("status", 1);
            MainActivity main = mainFromLogin();
            // The custom payload's netId is the pushHistory id, and its href points at a file
            // under the server's base address.
            String custom = "{\"netId\":401,\"type\":3,\"title\":\"系统通知\",\"content\":\"" + push.get("content").getAsString()
                    + "\",\"okText\":\"查看详情\",\"href\":\"" + Host.server().base() + "/files/notice-401.html\",\"hrefType\":1,\"showType\":1}";
            // The push service delivers once the main screen has registered the device and bound the account.
            assertTrue(Host.idleUntil(5000, () -> XGPushManager.deliverNotification(main, "系统通知", push.get("content").getAsString(), custom) > 0));
            // The delivered push must raise a showing dialog within 3 seconds.
            assertTrue(Host.idleUntil(3000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("系统通知", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

            dialog.findViewById(R.id.tv_btn).performClick();
            Intent page = started(5000);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // The dialog's button opens the web page, and the server record's status turns from 1
            // to 2.
            assertEquals(2, push.get("status").getAsInt());
        } finally {
            push.add("status", status);
        }
    }

    @Test
    public void aNewerVersionInTheConfigIsOfferedOnTheMainScreen() {
        JsonObject upd = Host.server().data.object("config").getAsJsonObject("upd");
        JsonObject before = upd.deepCopy();
        try {
            // Raises the config's version fields, so the main screen should offer an update in a
            // fragment tagged update.
            upd.addProperty("verCode", 44);
            upd.addProperty("verName", "1.3.9");
            upd.addProperty("desc", "修复已知问题，优化下单流程");
            MainActivity main = mainFromStart();
            // A condition that never holds just lets the app run for one second, time for the
            // config request and the fragment to appear.
            Host.idleUntil(1000, () -> false);
            ProDialogFragment offer = (ProDialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("update");
            assertNotNull(offer);
            assertEquals("修复已知问题，优化下单流程", ((TextView) offer.getView().findViewById(R.id.tv_content)).getText().toString());
        } finally {
            // Restores only the three changed fields from the copy taken before.
            for (String field : new String[]{"verCode", "verName", "desc"}) upd.add(field, before.get(field));
        }
    }

    @Test
    public void theReleaseEntryAsksForTheCompanyInfoFirstThenOpensTheRelease() {
        JsonObject info = Host.server().data.find("ents", "id", 2001).getAsJsonObject("ent");
        JsonElement detail = info.get("detail");
        try {
            // An empty detail makes the company info count as incomplete, so the release entry
            // must stop at the tips screen.
            info.addProperty("detail", "");
            MainActivity main = mainFromLogin();
            Host.click(main, R.id.iv_needs);
            Activity tips = Host.follow(5000);
            assertTrue(String.valueOf(tips), tips instanceof ImpTipsActivity);
            assertTrue(Host.visibleText(tips).contains("请先完善企业信息后再发布需求"));
            Host.click(tips, R.id.tv_ok);
            assertEquals(EntInfoActivity.class.getName(), started(3000).getComponent().getClassName());

            // With the detail back, the same entry must now start ReleaseActivity directly.
            info.add("detail", detail);
            Host.click(main, R.id.iv_needs);
            assertEquals(ReleaseActivity.class.getName(), started(5000).getComponent().getClassName());
        } finally {
            info.add("detail", detail);
        }
    }
}
