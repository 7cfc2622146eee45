// Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project. A click on a
// notification that XGPushManager.deliverNotification posted, handed to
// XGPushBaseReceiver.onNotificationClickedResult.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    /** The user opened the notification. */
    public static final int NOTIFACTION_CLICKED_TYPE = 0;

    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final String activityName;
    private final int actionType;

    public XGPushClickedResult(long msgId, String title, String content, String customContent,
                               String activityName, int actionType) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.activityName = activityName;
        this.actionType = actionType;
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

    /** The activity that was opened by the click ("" when the app has no launcher activity). */
    public String getActivityName() {
        return activityName;
    }

    public int getActionType() {
        return actionType;
    }
}
