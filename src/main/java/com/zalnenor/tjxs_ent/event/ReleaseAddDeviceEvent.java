/*
 * Pairs one device entry of a release request with a position that says whether the entry is new
 * or replaces an existing one. Only the reference to the device object is stored, so later changes
 * to that object show through the event.
 */
package com.zalnenor.tjxs_ent.event;

import com.zalnenor.tjxs_ent.http.model.requestparam.ReleaseParam;

/**
 * 发布需求：新增或修改设备事件
 */
public class ReleaseAddDeviceEvent {

    private ReleaseParam.DeviceTypeWrappersBean device;
    /**
     * -1 for a new device, otherwise the index of the device that was edited.
     */
    private int position;

    public ReleaseAddDeviceEvent(ReleaseParam.DeviceTypeWrappersBean device, int position) {
        this.device = device;
        this.position = position;
    }

    public ReleaseParam.DeviceTypeWrappersBean getDevice() {
        return device;
    }

    public void setDevice(ReleaseParam.DeviceTypeWrappersBean device) {
        this.device = device;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
