// Stand-in for UMeng share (com.umeng.socialize), written for this project: the UMeng share SDK and
// its social servers are not to be had here. A share goes to Android's share sheet (an ACTION_SEND
// chooser with the page's title, description and url as text); the listener hears onStart at once
// and, after the sheet was opened, onResult (or onError when it could not be opened) from the main
// thread's queue. release() drops the results still queued for that context.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;
import java.util.WeakHashMap;

public class UMShareAPI {
    private static final Map<Context, UMShareAPI> INSTANCES = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        UMShareAPI api = INSTANCES.get(context);
        if (api == null) {
            api = new UMShareAPI();
            INSTANCES.put(context, api);
        }
        return api;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    void share(Activity activity, final SHARE_MEDIA platform, UMWeb web, final UMShareListener listener) {
        if (listener != null) {
            listener.onStart(platform);
        }
        Throwable error = null;
        if (web == null || TextUtils.isEmpty(web.toUrl())) {
            error = new IllegalArgumentException("nothing to share");
        } else {
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(web.getTitle())) {
                text.append(web.getTitle()).append('\n');
            }
            if (!TextUtils.isEmpty(web.getDescription())) {
                text.append(web.getDescription()).append('\n');
            }
            text.append(web.toUrl());
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, text.toString());
            try {
                activity.startActivity(Intent.createChooser(send,
                        platform == SHARE_MEDIA.WEIXIN_CIRCLE ? "分享到朋友圈" : "分享给微信好友"));
            } catch (ActivityNotFoundException e) {
                error = e;
            }
        }
        if (listener == null) {
            return;
        }
        final Throwable failure = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, failure);
                }
            }
        });
    }
}
