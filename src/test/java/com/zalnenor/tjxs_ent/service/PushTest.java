/*
 * Checks the push path end to end. A pushHistory record is added to the server data, and after
 * login the user's pushClientId must become 1001. XGPushManager.deliverNotification then hands the
 * app a notice with a JSON custom content. The test expects a showing dialog with the notice text
 * and one stored PushBean. It then sends the notification's content intent and expects the server
 * record's status to change, no unread pushes, a WebViewActivity started with the notice's page,
 * and the dialog closed. The record is removed in finally, and texts and collect gather a dialog's
 * strings.
 */
package com.zalnenor.tjxs_ent.service;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.android.tpush.XGPushManager;
import com.zalnenor.stub.backend.Data;
import com.zalnenor.tjxs_ent.AppTest;
import com.zalnenor.tjxs_ent.Host;
import com.zalnenor.tjxs_ent.biz.common.WebViewActivity;
import com.zalnenor.tjxs_ent.dao.entity.PushBean;
import com.zalnenor.tjxs_ent.dao.impl.PushDao;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Push: the app registers and binds its account, a pushed notice reaches XinGeReceiver and opens its page. */
public class PushTest extends AppTest {

    @Test
    public void aPushedNoticeIsShownOnTheMainScreenAndItsClickOpensThePageReadOnTheServer() throws Exception {
        Data data = Host.server().data;
        JsonObject user = data.find("users", "account", ACCOUNT);
        // The record gets the next free id with uid 1001 and status 1, and ctime is now.
        JsonObject record = data.add("pushHistory", new JsonParser().parse("{\"id\":" + data.nextId("pushHistory", "id")
                + ",\"uid\":1001,\"type\":3,\"title\":\"系统通知\",\"content\":\"发票已寄出，请注意查收。\",\"status\":1,"
                + "\"href\":\"/files/notice-401.html\",\"hrefType\":1,\"params\":\"\",\"ctime\":" + System.currentTimeMillis() + "}").getAsJsonObject());
        try {
            login();
            // 1001 is the uid the record is addressed to. Delivery is only tried once the login
            // has bound that client id on the server's user.
            assertTrue(Host.idleUntil(5000, () -> Data.num(user, "pushClientId") == 1001));
            // The condition never holds, so the main loop runs for the full bound before delivery.
            Host.idleUntil(300, () -> false);

            // The push service delivers the server's message as a notification with the message as custom content.
            Context app = RuntimeEnvironment.getApplication();
            String href = Host.server().base() + "/files/notice-401.html";
            JsonObject custom = new JsonObject();
            // netId carries the server record's id. It ties the notice to the record whose status
            // is checked after the click.
            custom.addProperty("netId", Data.num(record, "id"));
            custom.addProperty("type", 3);
            custom.addProperty("title", "发票寄出");
            custom.addProperty("content", "发票已寄出，请注意查收。");
            custom.addProperty("okText", "查看");
            custom.addProperty("href", href);
            custom.addProperty("hrefType", 1);
            custom.addProperty("showType", 1);
            // The test requires a positive return from the delivery.
            assertTrue(XGPushManager.deliverNotification(app, "发票寄出", "发票已寄出，请注意查收。", custom.toString()) > 0);

            assertTrue(Host.idleUntil(3000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog()).contains("发票已寄出，请注意查收。")));
            Dialog shown = ShadowDialog.getLatestDialog();
            // Exactly one PushBean must be stored once the dialog shows.
            assertEquals(1, LitePal.findAll(PushBean.class).size());

            // Takes the first notification held by Robolectric's shadow of the
            // NotificationManager. It is the one the delivery posted.
            Notification notification = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            notification.contentIntent.send();

            // After the click, the server record's status must move from 1 to 2.
            assertTrue(Host.idleUntil(5000, () -> Data.num(record, "status") == 2));
            // The stored message is the one marked read: the main screen won't show it again.
            assertEquals(1, LitePal.findAll(PushBean.class).size());
            assertTrue(PushDao.getInstance().getUnReadPushList().isEmpty());
            Intent opened = null;
            // Drains every intent queued on the shadow application; getNextStartedActivity gives
            // null once the queue is empty. The last one aimed at WebViewActivity is kept.
            for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (WebViewActivity.class.getName().equals(i.getComponent().getClassName())) opened = i;
            }
            assertNotNull(opened);
            // The extra must hold the absolute page address, which is the server base plus the
            // record's path.
            assertEquals(href, opened.getStringExtra("extra_h5_url"));
            assertFalse(shown.isShowing());
        } finally {
            data.remove("pushHistory", record);
        }
    }

    private static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Walks the view tree depth first. It adds the text of each TextView, including subclasses
     * such as Button, in layout order.
     */
    private static void collect(android.view.View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
