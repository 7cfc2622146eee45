/*
 * Holds a page of billed orders with a total. Each order carries its number, city, amount type,
 * amount, device type name and a list of service items.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders of one bill row, paged.
 */
public class BillEntOrderListResponse {

    private long total;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One billed order; amountType 2 is a refund.
     */
    public static class DataBean {

        private long orderNo;
        private String cityName;
        /**
         * amountType is the raw int from the server; values other than 2 pass through unchanged.
         */
        private int amountType;
        private long totalAmount;
        private String deviceTypeName;
        private List<OrderItemsBean> orderItems;

        public long getOrderNo() {
            return orderNo;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public int getAmountType() {
            return amountType;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public String getDeviceTypeName() {
            return deviceTypeName == null ? "" : deviceTypeName;
        }

        public List<OrderItemsBean> getOrderItems() {
            // Unlike getData, this returns the field as received, so it can be null and callers
            // must check it before use.
            return orderItems;
        }
    }

    /**
     * One service item of a billed order.
     */
    public static class OrderItemsBean {

        private String serviceName;

        public String getServiceName() {
            return serviceName == null ? "" : serviceName;
        }
    }
}
