/*
 * Request body for saving an address, filled through setters. It holds three user-related ids, the
 * address id, contact name and phone, region ids down to street level, the detailed address and a
 * main-address flag. Every field keeps its default of 0, null or false until its setter runs.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

/**
 * 提交地址. The user ids are set by the caller, so this class does not extend BaseParam.
 */
public class SaveAddressParam {

    private long bid;
    private long eid;
    private long uid;
    private long id;
    private String name;
    private String phone;
    private long provinceId;
    private long cityId;
    private long countyId;
    private long streetId;
    private String detailAddress;
    /**
     * Starts as false, so an address is not marked main unless setMain(true) is called.
     */
    private boolean main;

    public SaveAddressParam() {
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(long countyId) {
        this.countyId = countyId;
    }

    public void setStreetId(long streetId) {
        this.streetId = streetId;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setMain(boolean main) {
        this.main = main;
    }
}
