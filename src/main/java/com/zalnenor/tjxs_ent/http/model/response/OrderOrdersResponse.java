/*
 * Holds one page of orders with the total order count and the total page count; getData returns a
 * new empty list when the page carries no data.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表, paged.
 */
public class OrderOrdersResponse {

    private long total;
    private long totalPage;
    private List<OrderBean> data;

    public long getTotal() {
        return total;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public List<OrderBean> getData() {
        return data == null ? new ArrayList<OrderBean>() : data;
    }
}
