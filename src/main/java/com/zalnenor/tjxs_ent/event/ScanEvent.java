package com.zalnenor.tjxs_ent.event;

/**
 * @desc: 扫码结果事件
 */
public class ScanEvent {

    //扫描得到的文本
    private String result;

    public ScanEvent(String result) {
        this.result = result;
    }

    /**
     * May return null; the receiver checks for an empty result.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
