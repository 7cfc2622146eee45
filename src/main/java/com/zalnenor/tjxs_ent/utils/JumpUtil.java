/*
 * Sends a notification or link target to a screen, and only when a user is logged in. jumpHref
 * chooses by hrefType: 1 opens the href in the in-app WebViewActivity, 2 passes it to an external
 * ACTION_VIEW handler, 3 parses it as a native route, and any other type opens the message list
 * when isUnKnowStart is true. A native route holds a numeric code after its first seven characters
 * and optional key=value parameters after '?'. Every started Intent gets FLAG_ACTIVITY_NEW_TASK
 * because the Context may not be an Activity.
 */
package com.zalnenor.tjxs_ent.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.zalnenor.tjxs_ent.biz.common.WebViewActivity;
import com.zalnenor.tjxs_ent.biz.main.MainActivity;
import com.zalnenor.tjxs_ent.biz.msg.MsgListActivity;
import com.zalnenor.tjxs_ent.biz.order.OrderDetActivity;
import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

import java.util.HashMap;
import java.util.Map;

public class JumpUtil {

    public static void jumpHref(Context mContext, int hrefType, String href, String title, boolean isUnKnowStart) {
        // When no user is logged in, nothing happens for any hrefType.
        if (EntUserMgr.getInstance().isLogin()) {
            switch (hrefType) {
                case 1://内部界面跳转
                    jumpToWeb(mContext, href, title);
                    break;
                case 2://h5跳转
                    jumpToWap(mContext, href);
                    break;
                case 3://原生界面跳转
                    jumpToActivity(mContext, href);
                    break;
                default:
                    if (isUnKnowStart) {
                        MsgListActivity.start(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * 内部web界面跳转
     *
     * @param defH5Url 网址
     * @param title    标题
     */

    private static void jumpToWeb(Context mContext, String defH5Url, String title) {
        // Only network URLs are opened; anything else is dropped without feedback.
        if (URLUtil.isNetworkUrl(defH5Url)) {
            Intent intent = new Intent();
            intent.setClass(mContext, WebViewActivity.class);
            intent.putExtra("extra_h5_title", title);
            intent.putExtra("extra_h5_url", defH5Url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * h5页面跳转
     *
     * @param defH5Url 网址
     */

    private static void jumpToWap(Context mContext, String defH5Url) {
        if (mContext != null && URLUtil.isNetworkUrl(defH5Url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(defH5Url);
            intent.setData(content_url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * app原生页面跳转
     */
    private static void jumpToActivity(Context context, String href) {
        Intent intent = new Intent();
        String orderNo;
        // A route that cannot be parsed gives -1 and falls to the default, which opens
        // MainActivity.
        switch (getJumpCode(href)) {
            case 1930001:
                orderNo = getJumpParam(href).get("orderNo");
                intent.setClass(context, OrderDetActivity.class);
                // If orderNo is missing or not a number, the extra stays unset, but
                // OrderDetActivity still opens.
                try {
                    intent.putExtra("extra_order_no", Long.parseLong(orderNo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                intent.setClass(context, MainActivity.class);
                break;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 主页
     */
    private static Intent jumpToMainActivity(Context context, boolean isStart) {
        Intent intent = new Intent(context, MainActivity.class);
        if (isStart) {
            context.startActivity(intent);
        }
        return intent;
    }


    private static Map<String, String> getJumpParam(String href) {
        Map<String, String> params = new HashMap<>();
        // Without a '?', indexOf returns -1 and the whole href is parsed as parameters. For
        // example, "x?orderNo=42&b" gives orderNo "42" and b "". A repeated key overwrites the
        // earlier value.
        String paramStr = href.substring(href.indexOf("?") + 1);
        String[] array = paramStr.split("&");
        for (String s : array) {
            // Only the piece after the first '=' is kept, so "k=v=w" stores "v".
            String[] kv = s.split("=");
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return params;
    }

    private static int getJumpCode(String href) {
        int code = -1;
        try {
            if (href.contains("?")) {
                // The characters from index 7 up to '?' must form an integer:
                // "xxxxxxx1930001?orderNo=42" gives 1930001. A null href, one shorter than seven
                // characters, or non-numeric text throws, is caught, and leaves -1.
                code = Integer.parseInt(href.substring(7, href.indexOf("?")));
            } else {
                code = Integer.parseInt(href.substring(7));
            }
        } catch (Exception e) {

        }
        return code;
    }

}
