/*
 * Describes one device's repair record: ids for the device type, service, service template and
 * order, the device name and number, a needPart int, and lists of fault and part entries.
 * FaultsBean groups FaultItems with a remark, a solution and ImgsBean images. PartsBean carries
 * part naming fields, a count, and paired before/after data in three forms: String lists, String
 * temp lists and LocalMedia lists. Every String getter maps null to an empty string and every list
 * getter maps null to a new empty list, so reads need no null checks, but writes into such a fresh
 * list are not kept.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class RepairRecode {

    private long id;
    private long deviceTypeId;
    private long serviceId;
    private long serviceTemplateId;
    private boolean viewOnly;
    private long orderNo;
    private String deviceName;
    private String deviceNo;
    private int needPart;
    /**
     * Null until setFaults runs. Until then getFaults hands out an unstored empty list, so code
     * that collects faults must build its own list and pass it to setFaults.
     */
    private ArrayList<FaultsBean> faults;
    private ArrayList<PartsBean> parts;

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNo() {
        return deviceNo == null ? "" : deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public long getServiceTemplateId() {
        return serviceTemplateId;
    }

    public void setServiceTemplateId(long serviceTemplateId) {
        this.serviceTemplateId = serviceTemplateId;
    }

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public ArrayList<FaultsBean> getFaults() {
        return faults == null ? new ArrayList<>() : faults;
    }

    public void setFaults(ArrayList<FaultsBean> faults) {
        this.faults = faults;
    }

    public ArrayList<PartsBean> getParts() {
        return parts == null ? new ArrayList<>() : parts;
    }

    public void setParts(ArrayList<PartsBean> parts) {
        this.parts = parts;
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
     * Returned as stored. The class gives no meaning to particular needPart values, and an unset
     * value reads as 0.
     */
    public int getNeedPart() {
        return needPart;
    }

    public void setNeedPart(int needPart) {
        this.needPart = needPart;
    }


    /**
     * One recorded fault: its id, free-text remark and solution, the FaultItems it covers and its
     * ImgsBean images. Both lists start null, so each getter returns a new, unstored empty list
     * until its setter runs.
     */
    public static class FaultsBean {
        private long id;
        private String remark;
        private String solution;
        private ArrayList<FaultItems> faultItems;
        private ArrayList<ImgsBean> imgs;

        public String getSolution() {
            return solution == null ? "" : solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public ArrayList<FaultItems> getFaultItems() {
            return faultItems == null ? new ArrayList<>() : faultItems;
        }

        public void setFaultItems(ArrayList<FaultItems> faultItems) {
            this.faultItems = faultItems;
        }

        public ArrayList<ImgsBean> getImgs() {
            return imgs == null ? new ArrayList<>() : imgs;
        }

        public void setImgs(ArrayList<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }


    }

    /**
     * One part used in the repair, named at four levels (major, minor, category, type) plus a part
     * name, with a quantity in num. Its before and after lists start null, like the lists in the
     * outer class. By contrast, beforeTemp, afterTemp, beforeLocal and afterLocal are created
     * empty when the bean is constructed.
     */
    public static class PartsBean {
        private long id;
        private String majorName;
        private String minorName;
        private String categoryName;
        private String typeName;
        private String partName;
        private int num;

        /**
         * Because afterLocal starts as an empty list, this normally returns the stored instance,
         * so items added to the result persist. Only after setAfterLocal(null) does it fall back
         * to a throwaway list.
         */
        public ArrayList<LocalMedia> getAfterLocal() {
            return afterLocal == null ? new ArrayList<>() : afterLocal;
        }

        public void setAfterLocal(ArrayList<LocalMedia> afterLocal) {
            this.afterLocal = afterLocal;
        }

        public ArrayList<LocalMedia> getBeforeLocal() {
            return beforeLocal == null ? new ArrayList<>() : beforeLocal;
        }

        public void setBeforeLocal(ArrayList<LocalMedia> beforeLocal) {
            this.beforeLocal = beforeLocal;
        }

        public String getCategoryName() {
            return categoryName == null ? "" : categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * These initializers run for every new PartsBean wherever they sit in the class body, so
         * the Temp and Local getters share the stored list with the caller. For example,
         * getBeforeTemp().add(s) on a new bean leaves beforeTemp with one element, whereas
         * getBefore().add(s) is lost because before is still null.
         */
        private ArrayList<String> beforeTemp = new ArrayList<>();
        private ArrayList<String> afterTemp = new ArrayList<>();
        private ArrayList<String> before;
        private ArrayList<String> after;
        private ArrayList<LocalMedia> afterLocal = new ArrayList<>();
        private ArrayList<LocalMedia> beforeLocal = new ArrayList<>();


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMajorName() {
            return majorName == null ? "" : majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getMinorName() {
            return minorName == null ? "" : minorName;
        }

        public void setMinorName(String minorName) {
            this.minorName = minorName;
        }

        /**
         * Stored and returned without bounds checks, so zero or negative counts pass through
         * unchanged.
         */
        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPartName() {
            return partName == null ? "" : partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getTypeName() {
            return typeName == null ? "" : typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Unlike the Temp and Local lists, after has no initializer. Call setAfter to keep a list,
         * since a result obtained while it is null is not stored.
         */
        public ArrayList<String> getAfter() {
            return after == null ? new ArrayList<>() : after;
        }

        public void setAfter(ArrayList<String> after) {
            this.after = after;
        }

        public ArrayList<String> getBefore() {
            return before == null ? new ArrayList<>() : before;
        }

        public void setBefore(ArrayList<String> before) {
            this.before = before;
        }

        public ArrayList<String> getBeforeTemp() {
            return beforeTemp == null ? new ArrayList<>() : beforeTemp;
        }

        public void setBeforeTemp(ArrayList<String> beforeTemp) {
            this.beforeTemp = beforeTemp;
        }

        public ArrayList<String> getAfterTemp() {
            return afterTemp == null ? new ArrayList<>() : afterTemp;
        }

        public void setAfterTemp(ArrayList<String> afterTemp) {
            this.afterTemp = afterTemp;
        }
    }
}
