/*
 * Event that carries order filter choices as three lists: category IDs, device type IDs and
 * service names. Each getter replaces a null list with a new empty one, so an unset filter reads
 * as empty.
 */
package com.zalnenor.tjxs_ent.event;

import java.util.ArrayList;

/**
 *
 * 订单筛选事件
 */

public class OrderFilterEvent {

    //    品类id

    private ArrayList<Long> categoryIds;

    //    维修或者保养型号

    private ArrayList<Long> deviceTypeIds;

    /**
     * Service names are kept as strings, while the other two filters hold Long IDs.
     */
    private ArrayList<String> serviceNames;

    public OrderFilterEvent(ArrayList<Long> categoryIds, ArrayList<Long> deviceTypeIds, ArrayList<String> serviceNames) {
        this.categoryIds = categoryIds;
        this.deviceTypeIds = deviceTypeIds;
        this.serviceNames = serviceNames;
    }

    public ArrayList<Long> getCategoryIds() {
        // The empty list is not stored, so anything added to it leaves the field still null.
        return categoryIds == null ? new ArrayList<Long>() : categoryIds;
    }

    public void setCategoryIds(ArrayList<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public ArrayList<Long> getDeviceTypeIds() {
        return deviceTypeIds == null ? new ArrayList<Long>() : deviceTypeIds;
    }

    public void setDeviceTypeIds(ArrayList<Long> deviceTypeIds) {
        this.deviceTypeIds = deviceTypeIds;
    }

    public ArrayList<String> getServiceNames() {
        return serviceNames == null ? new ArrayList<String>() : serviceNames;
    }

    public void setServiceNames(ArrayList<String> serviceNames) {
        this.serviceNames = serviceNames;
    }
}
