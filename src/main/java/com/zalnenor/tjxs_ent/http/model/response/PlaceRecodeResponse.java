/*
 * Lists the recorded services, each as a service item number and a remark. getFaults returns a new
 * empty list when none came, and getRemark returns "" for null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 驻场服务记录 (read only).
 */
public class PlaceRecodeResponse {

    private List<FaultsBean> faults;

    public List<FaultsBean> getFaults() {
        return faults == null ? new ArrayList<FaultsBean>() : faults;
    }

    /**
     * serverItem 1 to 4 is the chosen service item.
     */
    public static class FaultsBean {

        /**
         * Stays 0 when the parsed data left it unset.
         */
        private int serverItem;
        private String remark;

        public int getServerItem() {
            return serverItem;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }
    }
}
