package com.zalnenor.tjxs_ent.http.model.response;

/**
 * One order status tab: its name, the status value sent with the list request and its sort.
 */
public class OrderStatusResponse {

    private String name;
    private int value;
    private int sort;

    public String getName() {
        return name == null ? "" : name;
    }

    public int getValue() {
        return value;
    }

    public int getSort() {
        return sort;
    }
}
