// Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project. A notification
// that XGPushManager.deliverNotification put in the status bar, handed to
// XGPushBaseReceiver.onNotificationShowedResult.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final String activity;

    public XGPushShowedResult(long msgId, String title, String content, String customContent, String activity) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.activity = activity;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    /** The activity the notification opens when it is clicked ("" when the app has no launcher). */
    public String getActivity() {
        return activity;
    }
}
