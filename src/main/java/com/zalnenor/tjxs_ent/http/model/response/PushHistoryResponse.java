/*
 * Holds one page of pushed messages with the total count. Each DataBean carries an id, a time
 * value, its text, a status, a link with its type and a params string. Text getters return "" and
 * getData returns a new empty list in place of null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged push history of one type.
 */
public class PushHistoryResponse {

    private long total;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One pushed message and where a tap leads.
     */
    public static class DataBean {

        private long id;
        private long ctime;
        private String content;
        /**
         * status, hrefType and the other numbers stay 0 when the parsed data left them unset, so a
         * missing value cannot be told apart from a sent zero.
         */
        private int status;
        private String href;
        private int hrefType;
        private String params;

        public long getId() {
            return id;
        }

        public long getCtime() {
            return ctime;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public int getStatus() {
            return status;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public int getHrefType() {
            return hrefType;
        }

        public String getParams() {
            return params == null ? "" : params;
        }
    }
}
