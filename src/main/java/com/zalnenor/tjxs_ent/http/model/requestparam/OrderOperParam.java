package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * Pass or reject of an order (变更单 / 投诉单).
 */
public class OrderOperParam extends BaseParam {

    private long orderNo;

    public OrderOperParam(long orderNo) {
        this.orderNo = orderNo;
    }
}
