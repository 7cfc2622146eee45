/*
 * Holds a page of device-and-service rows, each with a list of fees made of a settlement type
 * name, a value and a unit name.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices and services of one agreement with their fees, paged.
 */
public class ContractConfigResponse {

    private long total;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One device type and service with its fees.
     */
    public static class DataBean {

        private String deviceTypeName;
        private String serviceName;
        private List<FeesBean> fees;

        public String getDeviceTypeName() {
            return deviceTypeName == null ? "" : deviceTypeName;
        }

        public String getServiceName() {
            return serviceName == null ? "" : serviceName;
        }

        public List<FeesBean> getFees() {
            // Returned as received, so it can be null; callers must check it before iterating.
            return fees;
        }
    }

    /**
     * One fee: settlement type, value and unit.
     */
    public static class FeesBean {

        private String orderSettleTypeName;
        private String value;
        private String unitName;

        public String getOrderSettleTypeName() {
            return orderSettleTypeName == null ? "" : orderSettleTypeName;
        }

        public String getValue() {
            // The fee value is text, not a number, so it is shown as sent and needs parsing for
            // any arithmetic; a missing value reads as "".
            return value == null ? "" : value;
        }

        public String getUnitName() {
            return unitName == null ? "" : unitName;
        }
    }
}
