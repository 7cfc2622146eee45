// Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project: the XG SDK and
// Tencent's push server are not to be had here. The device side keeps its state in the app's
// SharedPreferences ("xg_push"): registering hands out this device's token (generated once from
// SecureRandom and kept), bindAccount/setTag record the account and tags, unregisterPush stops
// delivery. Each operation also reports to the app's XGPushBaseReceiver by broadcast.
// The server side is deliverTextMessage / deliverNotification: they deliver to this device the way
// the push service would (only while registered): a pass-through message goes to onTextMessage; a
// notification is posted in the status bar, reported to onNotificationShowedResult, and its click
// (the notification's content intent) opens the app and reaches onNotificationClickedResult.
package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

public class XGPushManager {
    private static final String TAG = "XGPush";
    private static final String PREFS = "xg_push";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_REGISTERED = "registered";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_LAST_MSG_ID = "last_msg_id";
    private static final String CHANNEL_ID = "xg_push";
    /** errCode of a registration without a context. */
    private static final int ERROR_NO_CONTEXT = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (context == null) {
            if (callback != null) {
                callback.onFail(null, ERROR_NO_CONTEXT, "context is null");
            }
            return;
        }
        SharedPreferences sp = prefs(context);
        String token = sp.getString(KEY_TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[20];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            token = sb.toString();
        }
        sp.edit().putString(KEY_TOKEN, token).putBoolean(KEY_REGISTERED, true).apply();
        log("registered, token " + token);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        feedback(context, XGPushBaseReceiver.TYPE_REGISTER, token);
    }

    public static void unregisterPush(Context context) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putBoolean(KEY_REGISTERED, false).remove(KEY_ACCOUNT).remove(KEY_TAGS).apply();
        log("unregistered");
        feedback(context, XGPushBaseReceiver.TYPE_UNREGISTER, null);
    }

    public static void bindAccount(Context context, String account) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(KEY_ACCOUNT, account).apply();
        log("account bound: " + account);
        feedback(context, XGPushBaseReceiver.TYPE_SET_ACCOUNT, account);
    }

    public static void setTag(Context context, String tagName) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = prefs(context);
        Set<String> tags = new HashSet<>(sp.getStringSet(KEY_TAGS, new HashSet<String>()));
        tags.add(tagName);
        sp.edit().putStringSet(KEY_TAGS, tags).apply();
        log("tag set: " + tagName);
        feedback(context, XGPushBaseReceiver.TYPE_SET_TAG, tagName);
    }

    /**
     * The push service's side: delivers a pass-through message to this device. Returns false, and
     * delivers nothing, while the device is not registered.
     */
    public static boolean deliverTextMessage(Context context, String title, String content, String customContent) {
        if (!prefs(context).getBoolean(KEY_REGISTERED, false)) {
            return false;
        }
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        context.sendBroadcast(intent);
        log("text message delivered: " + title);
        return true;
    }

    /**
     * The push service's side: posts a notification on this device and reports it as shown. Its
     * click opens the app's launcher activity and is reported as clicked. Returns the message id,
     * or -1 (nothing delivered) while the device is not registered.
     */
    public static long deliverNotification(Context context, String title, String content, String customContent) {
        SharedPreferences sp = prefs(context);
        if (!sp.getBoolean(KEY_REGISTERED, false)) {
            return -1;
        }
        long msgId = sp.getLong(KEY_LAST_MSG_ID, 0) + 1;
        sp.edit().putLong(KEY_LAST_MSG_ID, msgId).apply();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        String activity = launcher == null ? "" : launcher.getClassName();

        Intent clicked = notificationIntent(context, XGPushBaseReceiver.TYPE_NOTIFICATION_CLICKED, msgId,
                title, content, customContent, activity);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, (int) msgId, clicked, flags);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon;
        nm.notify((int) msgId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
        context.sendBroadcast(notificationIntent(context, XGPushBaseReceiver.TYPE_NOTIFICATION_SHOWED, msgId,
                title, content, customContent, activity));
        log("notification delivered: " + msgId + " " + title);
        return msgId;
    }

    private static Intent notificationIntent(Context context, int type, long msgId, String title,
                                             String content, String customContent, String activity) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, msgId)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent)
                .putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY, activity);
    }

    private static void feedback(Context context, int type, String value) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type)
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(XGPushBaseReceiver.EXTRA_VALUE, value));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (XGPushConfig.debug) {
            Log.d(TAG, msg);
        }
    }
}
