package com.zalnenor.tjxs_ent.model;

import java.util.Map;

/**
 * 支付宝支付结果：由 PayTask.payV2 返回的 map 构造
 */
public class AliPayResult {

    //结果码，9000 成功，8000 处理中，4000 失败，6001 取消，6002 网络错误
    private String resultStatus;
    //结果内容
    private String result;

    /**
     * Reads the "resultStatus" and "result" entries; a null map leaves both null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
    }

    /**
     * May return null when the map had no status.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
