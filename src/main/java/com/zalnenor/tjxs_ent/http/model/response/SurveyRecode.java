/*
 * Holds one survey record returned by the server: ids for the record, service, work order and
 * surveyed device type, a template id, a view-only flag and a list of fault entries. Each fault
 * entry carries installation measurements, status codes, a conclusion, a remark and image entries.
 * Collection and string getters return an empty list or empty string in place of null, so callers
 * can iterate and display without null checks. The empty list is a fresh object that is not stored
 * in the field, so to attach a list, call the setter rather than adding to what the getter
 * returned.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;

public class SurveyRecode {
    private long id;
    private long deviceTypeId;//勘测机型类型id
    private long serviceId;//服务id
    private long orderNo;//工单编号
    private int serviceTemplateId;
    /**
     * Plain flag; nothing in this class checks or enforces it.
     */
    private boolean viewOnly;

    public int getServiceTemplateId() {
        return serviceTemplateId;
    }

    public void setServiceTemplateId(int serviceTemplateId) {
        this.serviceTemplateId = serviceTemplateId;
    }

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    /**
     * May be null; getFaults hides that from callers.
     */
    private ArrayList<FaultsBean> faults;

    public ArrayList<FaultsBean> getFaults() {
        // When the field is null this returns a new empty list without assigning it, so elements
        // added to that list are dropped.
        return faults == null ? new ArrayList<>() : faults;
    }

    public void setFaults(ArrayList<FaultsBean> faults) {
        this.faults = faults;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * One surveyed item; hight, installEnvironment and installMethod each pair with a name field
     * that carries the display text.
     */
    public static class FaultsBean {
        /**
         * Writes remark; setRemart further down writes the same field.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        private long id;//勘测记录id
        private long hight; //安装高度
        private String hightName; //安装高度名称
        private long installEnvironment;//安装环境
        private String installEnvironmentName; //安装环境名称
        private long installMethod;//安装方式
        private String installMethodName;//安装方式名称
        private int installRequirement;//安装要求
        private int airStatus;//空开状态
        private int powerStatus;//电源状态
        private int networkStatus;//网络状态
        private float screenLong;//屏体长度
        private float screenWidth;//屏体宽度
        private float installLong;//安装长度
        private float installWidth;//安装宽度
        private String solution;//勘测结论
        private ArrayList<ImgsBean> imgs;//勘测图片
        private String remark;//备注

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getAirStatus() {
            return airStatus;
        }

        public void setAirStatus(int airStatus) {
            this.airStatus = airStatus;
        }

        public long getHight() {
            return hight;
        }

        public void setHight(long hight) {
            this.hight = hight;
        }

        public long getInstallEnvironment() {
            return installEnvironment;
        }

        public void setInstallEnvironment(long installEnvironment) {
            this.installEnvironment = installEnvironment;
        }

        public float getInstallLong() {
            return installLong;
        }

        public void setInstallLong(float installLong) {
            this.installLong = installLong;
        }

        public long getInstallMethod() {
            return installMethod;
        }

        public void setInstallMethod(long installMethod) {
            this.installMethod = installMethod;
        }

        public int getInstallRequirement() {
            return installRequirement;
        }

        public void setInstallRequirement(int installRequirement) {
            this.installRequirement = installRequirement;
        }

        public float getInstallWidth() {
            return installWidth;
        }

        public void setInstallWidth(float installWidth) {
            this.installWidth = installWidth;
        }

        public int getNetworkStatus() {
            return networkStatus;
        }

        public void setNetworkStatus(int networkStatus) {
            this.networkStatus = networkStatus;
        }

        public int getPowerStatus() {
            return powerStatus;
        }

        public void setPowerStatus(int powerStatus) {
            this.powerStatus = powerStatus;
        }

        public float getScreenLong() {
            return screenLong;
        }

        public void setScreenLong(float screenLong) {
            this.screenLong = screenLong;
        }

        public float getScreenWidth() {
            return screenWidth;
        }

        public void setScreenWidth(float screenWidth) {
            this.screenWidth = screenWidth;
        }

        public String getSolution() {
            // A null value becomes an empty string, so the result is never null.
            return solution == null ? "" : solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public ArrayList<ImgsBean> getImgs() {
            // Like getFaults, a null field yields a fresh unstored empty list.
            return imgs == null ? new ArrayList<>() : imgs;
        }

        public void setImgs(ArrayList<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        /**
         * Same effect as setRemark; both setter names write remark.
         */
        public void setRemart(String remark) {
            this.remark = remark;
        }

        /**
         * The name getters below follow the same null-to-empty rule as getSolution.
         */
        public String getHightName() {
            return hightName == null ? "" : hightName;
        }

        public void setHightName(String hightName) {
            this.hightName = hightName;
        }

        public String getInstallEnvironmentName() {
            return installEnvironmentName == null ? "" : installEnvironmentName;
        }

        public void setInstallEnvironmentName(String installEnvironmentName) {
            this.installEnvironmentName = installEnvironmentName;
        }

        public String getInstallMethodName() {
            return installMethodName == null ? "" : installMethodName;
        }

        public void setInstallMethodName(String installMethodName) {
            this.installMethodName = installMethodName;
        }
    }
}
