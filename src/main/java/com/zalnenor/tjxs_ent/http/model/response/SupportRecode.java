/*
 * Read-only model of a device's support record: device number and name plus fault entries, each
 * with support item codes, a remark and images. With no setters or constructor, the fields get
 * values only by reflective deserialization.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持服务记录 (read only).
 */
public class SupportRecode {

    private String deviceNo;
    private String deviceName;
    private List<FaultsBean> faults;

    public String getDeviceNo() {
        return deviceNo == null ? "" : deviceNo;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public List<FaultsBean> getFaults() {
        // A null list gives a new empty list on each call that is never stored, so items added to
        // it are lost.
        return faults == null ? new ArrayList<FaultsBean>() : faults;
    }

    /**
     * supportItem: 1 保障, 2 勘察, 3 市场, 4 其他.
     */
    public static class FaultsBean {

        private List<Integer> supportItem;
        private String remark;
        private ArrayList<ImgsBean> imgs;

        /**
         * Unlike the other getters, this returns null when the field is absent.
         */
        public List<Integer> getSupportItem() {
            return supportItem;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public ArrayList<ImgsBean> getImgs() {
            return imgs == null ? new ArrayList<ImgsBean>() : imgs;
        }
    }
}
