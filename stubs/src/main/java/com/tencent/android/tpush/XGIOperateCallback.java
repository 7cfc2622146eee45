// Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project: the XG SDK is
// not served here. Callback of an XGPushManager operation (register): success with the data (the
// device token), or failure with an error code and message.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
