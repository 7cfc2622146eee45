/*
 * Pairs one RepairListResponse service with one RepairListResponse item in a single object.
 * Getters return both references unchanged, possibly null.
 */
package com.zalnenor.tjxs_ent.model;

import com.zalnenor.tjxs_ent.http.model.response.RepairListResponse;

public class RepairListContentBean{

    private RepairListResponse.ServiceBean service;
    private RepairListResponse.ItemsBean item;

    /**
     * Stores the two references without copying, so later changes to either object show through.
     */
    public RepairListContentBean(RepairListResponse.ServiceBean service, RepairListResponse.ItemsBean item) {
        this.service = service;
        this.item = item;
    }

    public RepairListResponse.ServiceBean getService() {
        return service;
    }

    public void setService(RepairListResponse.ServiceBean service) {
        this.service = service;
    }

    public RepairListResponse.ItemsBean getItem() {
        return item;
    }

    public void setItem(RepairListResponse.ItemsBean item) {
        this.item = item;
    }
}
