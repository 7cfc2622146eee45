/*
 * Describes one repair record with its id, order number, device type, service and device number.
 * It also holds lists of fault and part entries, plus two lists of Long ids named deleteFaults and
 * deleteParts. Each FaultsBean and PartsBean carries an isAdd flag set at construction. Both keep
 * String lists (attach, before, after) next to LocalMedia lists, so one entry can hold strings and
 * picked media at once. Getters map null strings to empty strings and null lists to fresh empty
 * lists that are not stored.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class RepairRecodeResponse {


    private long id;
    private long orderNo;
    private long deviceTypeId;
    private long serviceId;
    private String deviceNo;
    /**
     * Typed as List, so setFaults accepts any List implementation and getFaults returns that same
     * instance, not a copy.
     */
    private List<FaultsBean> faults;
    private List<PartsBean> parts;
    /**
     * Filled only through setDeleteFaults. While this is null, getDeleteFaults returns an unstored
     * empty list, so ids added to that result are dropped; deleteParts behaves the same way.
     */
    private List<Long> deleteFaults;
    private List<Long> deleteParts;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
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

    public String getDeviceNo() {
        return deviceNo == null ? "" : deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public List<FaultsBean> getFaults() {
        return faults == null ? new ArrayList<>() : faults;
    }

    public void setFaults(List<FaultsBean> faults) {
        this.faults = faults;
    }

    public List<PartsBean> getParts() {
        return parts == null ? new ArrayList<>() : parts;
    }

    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    public List<Long> getDeleteFaults() {
        return deleteFaults == null ? new ArrayList<>() : deleteFaults;
    }

    public void setDeleteFaults(List<Long> deleteFaults) {
        this.deleteFaults = deleteFaults;
    }

    public List<Long> getDeleteParts() {
        return deleteParts == null ? new ArrayList<>() : deleteParts;
    }

    public void setDeleteParts(List<Long> deleteParts) {
        this.deleteParts = deleteParts;
    }

    /**
     * One fault entry: its own id, the chosen fault and fault description ids and names, a remark,
     * String attachments and LocalMedia entries. There is no no-argument constructor, so every
     * instance must be built with an explicit isAdd value.
     */
    public static class FaultsBean {
        private long id;
        private long faultId;
        private long faultDescId;
        private String faultName;
        private String faultDescName;
        private String remark;
        private ArrayList<String> attach;
        private List<LocalMedia> localMedia;
        /**
         * Read and written through isAdd and setAdd, so the value set in the constructor can still
         * be changed later.
         */
        private boolean isAdd;


        public FaultsBean(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getFaultId() {
            return faultId;
        }

        public void setFaultId(long faultId) {
            this.faultId = faultId;
        }

        public long getFaultDescId() {
            return faultDescId;
        }

        public void setFaultDescId(long faultDescId) {
            this.faultDescId = faultDescId;
        }

        public String getFaultName() {
            return faultName == null ? "" : faultName;
        }

        public void setFaultName(String faultName) {
            this.faultName = faultName;
        }

        public String getFaultDescName() {
            return faultDescName == null ? "" : faultDescName;
        }

        public void setFaultDescName(String faultDescName) {
            this.faultDescName = faultDescName;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ArrayList<String> getAttach() {
            return attach == null ? new ArrayList<>() : attach;
        }

        public void setAttach(ArrayList<String> attach) {
            this.attach = attach;
        }

        /**
         * Returns the stored list when one is set, so edits through the result reach this bean.
         * While the field is null it returns a detached empty list, and edits to that are lost.
         */
        public List<LocalMedia> getLocalMedia() {
            return localMedia == null ? new ArrayList<>() : localMedia;
        }

        public void setLocalMedia(List<LocalMedia> localMedia) {
            this.localMedia = localMedia;
        }
    }

    /**
     * One part entry with an id, a desc string, before and after String lists and matching
     * LocalMedia lists. As with FaultsBean, the only constructor takes isAdd, and desc reads as an
     * empty string when unset.
     */
    public static class PartsBean {
        private long id;
        private ArrayList<String> before;
        private ArrayList<String> after;
        private List<LocalMedia> localMediasBefore;
        private List<LocalMedia> localMediasAfter;
        private boolean isAdd;
        private String desc;

        public PartsBean(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ArrayList<String> getBefore() {
            return before == null ? new ArrayList<>() : before;
        }

        public void setBefore(ArrayList<String> before) {
            this.before = before;
        }

        public ArrayList<String> getAfter() {
            return after == null ? new ArrayList<>() : after;
        }

        public void setAfter(ArrayList<String> after) {
            this.after = after;
        }

        public List<LocalMedia> getLocalMediasBefore() {
            return localMediasBefore == null ? new ArrayList<>() : localMediasBefore;
        }

        /**
         * The parameter is named localMedias, but it fills only the before list. The after list is
         * set separately through setLocalMediasAfter.
         */
        public void setLocalMediasBefore(List<LocalMedia> localMedias) {
            this.localMediasBefore = localMedias;
        }

        public List<LocalMedia> getLocalMediasAfter() {
            return localMediasAfter == null ? new ArrayList<>() : localMediasAfter;
        }

        public void setLocalMediasAfter(List<LocalMedia> localMediasAfter) {
            this.localMediasAfter = localMediasAfter;
        }
    }
}
