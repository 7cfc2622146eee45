/*
 * Returns device and app information. The device id is resolved once and then cached both in
 * memory and in permanent preferences. The installed versionCode is read from the package manager.
 */
package com.zalnenor.entlib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalnenor.entlib.sharedpreferences.SavePermanentSharePrefs;

import java.util.UUID;

/**
 * 设备与应用信息
 */
public class AndroidUtil {

    private static final String PREFS_KEY_UNIQUE_ID = "pref_key_unique_id";

    private static String sUniqueId;

    /**
     * 设备唯一标识。第一次取 ANDROID_ID（取不到时用随机 UUID）并永久保存，以后一直返回保存的值，
     * 所以登录、登出和自动重登发给服务器的是同一个标识。context 可以为 null。
     */
    public static synchronized String getUniqueId(Context context) {
        // The in-memory copy short-circuits later calls. synchronized keeps two simultaneous first
        // calls from each creating a different id.
        if (!TextUtils.isEmpty(sUniqueId)) {
            return sUniqueId;
        }
        String saved = SavePermanentSharePrefs.getInstance().getDataString(PREFS_KEY_UNIQUE_ID);
        // ANDROID_ID is read only when no saved value exists, so a later change of ANDROID_ID does
        // not change the returned id.
        if (TextUtils.isEmpty(saved)) {
            String androidId = null;
            if (context != null) {
                androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            // 9774d56d682e549c 是部分设备共用的错误 ANDROID_ID
            if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
                // A random UUID with the dashes removed, 32 hex characters.
                saved = UUID.randomUUID().toString().replace("-", "");
            } else {
                saved = androidId;
            }
            // Saved before caching, so the next process start reads the same value back.
            SavePermanentSharePrefs.getInstance().setData(PREFS_KEY_UNIQUE_ID, saved);
        }
        sUniqueId = saved;
        return sUniqueId;
    }

    /**
     * 当前安装包的 versionCode，取不到时为 0
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
