/*
 * Holds one device's install record: its number and name plus a list of install entries, each with
 * network identifiers, a remark and picture slots. String getters turn null into "" and list
 * getters turn null into a fresh empty list, so screens can bind values without null checks. There
 * are no setters, so values are only ever filled from outside.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装记录 (read only).
 */
public class InstallRecodeReoponse {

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
        // The fallback list is created on each call and never stored, so anything added to it
        // never reaches the record.
        return faults == null ? new ArrayList<FaultsBean>() : faults;
    }

    /**
     * installType 1 hardware, 2 software; userTrain 1 yes, 2 no.
     */
    public static class FaultsBean {

        private int installType;
        private String mac;
        private String ip;
        private String terminalNo;
        private int userTrain;
        private String remark;
        private ArrayList<ImgsBean> imgs;

        public int getInstallType() {
            return installType;
        }

        public String getMac() {
            return mac == null ? "" : mac;
        }

        public String getIp() {
            return ip == null ? "" : ip;
        }

        public String getTerminalNo() {
            return terminalNo == null ? "" : terminalNo;
        }

        public int getUserTrain() {
            return userTrain;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public ArrayList<ImgsBean> getImgs() {
            return imgs == null ? new ArrayList<ImgsBean>() : imgs;
        }
    }
}
