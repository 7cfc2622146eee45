/*
 * Delete request body holding one order number, fixed at construction with no setter or getter.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * 订单删除.
 */
public class OrderDeleteParam extends BaseParam {

    private long orderNo;

    public OrderDeleteParam(long orderNo) {
        this.orderNo = orderNo;
    }
}
