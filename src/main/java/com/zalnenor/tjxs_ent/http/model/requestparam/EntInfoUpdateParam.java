/*
 * Request body for editing company info, filled field by field through setters. It holds uid as a
 * String alongside id, name, contact, region ids, detailed address, map description and licence
 * image key. It has no getters, so nothing in this class reads the values back.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

/**
 * 企业信息修改. uid is sent as a String, so this class does not extend BaseParam (whose uid is a long).
 */
public class EntInfoUpdateParam {

    private String uid;
    private long id;
    private String name;
    private String contactName;
    private String phone;
    /**
     * Region ids are separate longs that stay 0 until set, so a caller that sets only some of them
     * leaves 0 in the rest.
     */
    private long provinceId;
    private long cityId;
    private long countyId;
    private String detail;
    private String desc; //地图上的描述
    private String img; //营业执照 (uploaded file key)

    public EntInfoUpdateParam() {
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
