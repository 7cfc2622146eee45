/*
 * A publish-order request that carries an order number and a payway string along with the
 * inherited user ids; a null payway reads back as an empty string.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

public class OrderPublishParam extends BaseParam {
    private long orderNo;
    private String payway;

    public OrderPublishParam(long orderNo, String payway) {
        this.orderNo = orderNo;
        this.payway = payway;
    }

    public String getPayway() {
        return payway == null ? "" : payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
}
