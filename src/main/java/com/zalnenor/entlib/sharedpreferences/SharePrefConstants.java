/*
 * String constants that name two preference files and the keys under which individual values are
 * stored.
 */
package com.zalnenor.entlib.sharedpreferences;

/**
 * The type Share pref constants.
 */
public class SharePrefConstants {

    public static final String SHARED_PREFERENCE_NAME_CLEAR = "tjxs";
    public static final String SHARED_PREFERENCE_NAME_SAVE = "tjxs_save";

    /**
     * Keys are bare strings, so any two constants with equal text would read and write the same
     * stored entry.
     */
    public static final String WX_APP_ID = "wx_app_id";
    public static final String SP_KEY_INVOICE = "sp_key_invoice";
    public static final String SP_KEY_ACCOUNT = "sp_key_account";
    public static final String SP_KEY_SUPPORT_TEL = "sp_key_support_tel";

    public static final String GUIDE_VERSION = "guide_version";

    public static final String PUSH_CLIENT_ID = "push_client_id";
}
