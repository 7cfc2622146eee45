// Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project: the XG SDK is
// not served here. Holds the two settings the app makes: the SDK log switch (XGPushManager logs its
// operations under the tag "XGPush" while it is on) and the vendor-channel switch, which is only
// recorded, as there are no vendor push channels (Huawei, Xiaomi...) here.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static volatile boolean debug;
    static volatile boolean otherPush;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }
}
