/*
 * Holds one page of service reports with the total count. Each report gives its order number,
 * finish time, device type name and item names. Text and list getters return "" or a new empty
 * list instead of null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务报告搜索结果, paged.
 */
public class ReportResponse {

    private long total;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One service report.
     */
    public static class DataBean {

        private long orderNo;
        private long finishTime;
        private String deviceTypeName;
        private List<String> itemNames;

        public long getOrderNo() {
            return orderNo;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public String getDeviceTypeName() {
            return deviceTypeName == null ? "" : deviceTypeName;
        }

        public List<String> getItemNames() {
            // When itemNames is null, a new empty list is returned on each call, so changes made
            // to it are not kept.
            return itemNames == null ? new ArrayList<String>() : itemNames;
        }
    }
}
