/*
 * Describes one step of an order's progress: a time value, a title, a subtitle, a reason and a
 * description, plus any shipments it lists. Every text getter returns "" for null, and
 * getLogistics returns a new empty list, so views can show the values without null checks.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单进度: one trace of the order; desc may hold "<br/>" line breaks.
 */
public class OrderProgressResponse {

    private long ctime;
    private String title;
    private String subTitle;
    private String reason;
    private String desc;
    /**
     * Null when the step lists no shipment; read it through getLogistics.
     */
    private List<LogisticsBean> logistics;

    public long getCtime() {
        return ctime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public List<LogisticsBean> getLogistics() {
        return logistics == null ? new ArrayList<LogisticsBean>() : logistics;
    }

    /**
     * A shipment mentioned by the trace.
     */
    public static class LogisticsBean {

        /**
         * Each shipment gives a brand name, a brand code, a shipment code and the shipping
         * address; all four getters return "" when a value is null.
         */
        private String logisticBrandName;
        private String logisticBrandCode;
        private String logisticCode;
        private String shippingAddress;

        public String getLogisticBrandName() {
            return logisticBrandName == null ? "" : logisticBrandName;
        }

        public String getLogisticBrandCode() {
            return logisticBrandCode == null ? "" : logisticBrandCode;
        }

        public String getLogisticCode() {
            return logisticCode == null ? "" : logisticCode;
        }

        public String getShippingAddress() {
            return shippingAddress == null ? "" : shippingAddress;
        }
    }
}
