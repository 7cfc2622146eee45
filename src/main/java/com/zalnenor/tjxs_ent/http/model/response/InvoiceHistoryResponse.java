/*
 * One page of invoice applications plus a total count; getData gives a fresh empty list instead of
 * null, so a page with no rows loops zero times.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票历史, paged.
 */
public class InvoiceHistoryResponse {

    private long total;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One invoice application; status 21 means issued.
     */
    public static class DataBean {

        private long id;
        private long amount;
        /**
         * ctime and amount are raw longs; no formatting happens in this class.
         */
        private long ctime;
        private int status;

        public long getId() {
            return id;
        }

        public long getAmount() {
            return amount;
        }

        public long getCtime() {
            return ctime;
        }

        public int getStatus() {
            return status;
        }
    }
}
