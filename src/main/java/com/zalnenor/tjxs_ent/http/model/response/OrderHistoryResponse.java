/*
 * Holds one page of earlier orders at an address, together with the total count and the total
 * number of pages. Each DataBean gives an order number, a description, a time value, the device
 * type names and the engineer's order data. The text and list getters return "" or a new empty
 * list in place of null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单 near an address, paged.
 */
public class OrderHistoryResponse {

    private long total;
    private long totalPage;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public long getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        // A missing data list yields a new empty list, so callers can loop without a null check.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One earlier order at the address.
     */
    public static class DataBean {

        private long orderNo;
        private String desc;
        private long ctime;
        private List<String> deviceTypeNames;
        private OrderBean.UserOrderBean userOrder; //the engineer, null while nobody took the order

        public long getOrderNo() {
            return orderNo;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public long getCtime() {
            return ctime;
        }

        public List<String> getDeviceTypeNames() {
            return deviceTypeNames == null ? new ArrayList<String>() : deviceTypeNames;
        }

        /**
         * Unlike the other getters, this one passes null through, so callers must check it before
         * reading the engineer.
         */
        public OrderBean.UserOrderBean getUserOrder() {
            return userOrder;
        }
    }
}
