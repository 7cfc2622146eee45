/*
 * Turns the payload part of a JWT into uid, iat and exp using Base64url decoding and Gson, and
 * fields absent from the JSON stay 0.
 */
package com.zalnenor.tjxs_ent.http.model;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.Charset;

/**
 * jwt 的 payload 部分 {uid, iat, exp}
 * iat 为签发时间（毫秒），exp 为有效时长（毫秒），iat + exp 之后即过期
 */
public class PayloadBean {

    private long uid;
    private long iat;
    private long exp;

    /**
     * 解析 jwt（header.payload.signature）的 payload
     *
     * @return 解析失败（空、格式不对、非 json）时返回 null
     */
    public static PayloadBean payloadToBean(String jwt) {
        if (TextUtils.isEmpty(jwt)) {
            return null;
        }
        // split takes a regex, so the dot is escaped; "a.b.c" gives three parts, and parts[1] is
        // the payload.
        String[] parts = jwt.split("\\.");
        if (parts.length < 2 || TextUtils.isEmpty(parts[1])) {
            return null;
        }
        try {
            // Decoding uses the URL-safe alphabet without padding, since JWT parts drop the
            // trailing '='. Bad input throws here and is caught below, giving a null result.
            byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new Gson().fromJson(new String(bytes, Charset.forName("UTF-8")), PayloadBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public long getUid() {
        return uid;
    }

    public long getIat() {
        return iat;
    }

    public long getExp() {
        return exp;
    }
}
