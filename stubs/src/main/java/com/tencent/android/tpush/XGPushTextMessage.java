// Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project. A pass-through
// ("透传") message handed to XGPushBaseReceiver.onTextMessage: title, content and the custom json.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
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
}
