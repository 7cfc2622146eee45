/*
 * Holds a payment-order reply: a pay-way string and a returned data string, both read back as ""
 * when unset.
 */
package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 支付宝下单响应值
 */
public class AlipayPayResponse {

    private String payway;
    private String retData;

    public AlipayPayResponse() {
    }

    public String getPayway() {
        return payway == null ? "" : payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    /**
     * The stored retData is returned as is; only null is replaced.
     */
    public String getRetData() {
        return retData == null ? "" : retData;
    }

    public void setRetData(String retData) {
        this.retData = retData;
    }
}
