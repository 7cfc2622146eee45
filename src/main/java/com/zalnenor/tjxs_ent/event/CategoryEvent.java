/*
 * Mutable holder of one device category pick: parent category, device type and optional model,
 * each as an id and a name. Setters fill it field by field, and the string getters turn a null
 * name into an empty string.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * 设备品类选择事件：父品类、设备类型以及可选的设备型号
 */
public class CategoryEvent {

    //父品类
    private String parentName;
    private long parentId;
    //设备类型
    private long deviceTypeId;
    private String deviceName;
    //设备型号，没有型号列表时为空
    private long deviceModelId;
    private String deviceModelName;

    public String getParentName() {
        return parentName == null ? "" : parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /**
     * Reads 0 until setDeviceTypeId runs, since a long field starts at 0.
     */
    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getDeviceModelId() {
        // Reads 0 when no model was set, so a device type without models gives id 0 next to an
        // empty model name.
        return deviceModelId;
    }

    public void setDeviceModelId(long deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    /**
     * Empty when the chosen device type has no model.
     */
    public String getDeviceModelName() {
        return deviceModelName == null ? "" : deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }
}
