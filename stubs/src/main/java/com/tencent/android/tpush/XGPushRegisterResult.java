// Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project. The result of
// a registration handed to XGPushBaseReceiver.onRegisterResult: the device token.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
