/*
 * Read-only model of a device's test record: device number and name plus fault entries, each with
 * test type codes, a remark and images. With no setters or constructor, the fields get values only
 * by reflective deserialization.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 调测记录 (read only).
 */
public class TestRecode {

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
     * testTypes: 1 硬件, 2 软件, 3 其他.
     */
    public static class FaultsBean {

        private List<Integer> testTypes;
        private String remark;
        private ArrayList<ImgsBean> imgs;

        public List<Integer> getTestTypes() {
            // Unlike the other getters, this returns null when the field is absent.
            return testTypes;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public ArrayList<ImgsBean> getImgs() {
            return imgs == null ? new ArrayList<ImgsBean>() : imgs;
        }
    }
}
