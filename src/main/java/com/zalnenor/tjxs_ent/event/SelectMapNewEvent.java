/*
 * Mutable address record from a map pick (coordinates, place name, address, area code, district,
 * detailed address and contact) that Android can pass between components as a Parcelable. Setters
 * fill it after the no-argument constructor, and the string getters return an empty string for
 * null. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * and Android uses CREATOR to rebuild instances.
 */
package com.zalnenor.tjxs_ent.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: 发布需求的地址事件（高德地址信息 amapTip），也作为历史地址的列表项和发布参数的一部分
 */
public class SelectMapNewEvent implements Parcelable {

    /**
     * Coordinates start at 0.0 when never set, which is also a valid point, so 0.0 cannot tell an
     * unset value apart.
     */
    private double lat;
    private double lng;
    //地点名称
    private String name;
    //地址
    private String address;
    //区域编码
    private String adCode;
    //所在区域，例如 北京市朝阳区
    private String district;
    //门牌号等详细地址
    private String detailAddress;
    //联系人
    private String contactName;
    private String contactPhone;

    /**
     * Leaves every field at its default: 0.0 coordinates and null strings, which the getters show
     * as empty.
     */
    public SelectMapNewEvent() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode == null ? "" : adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailAddress() {
        return detailAddress == null ? "" : detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone == null ? "" : contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        // writeString accepts null and readString gives null back, so unset strings stay null
        // after a round trip and still read as empty through the getters.
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.adCode);
        dest.writeString(this.district);
        dest.writeString(this.detailAddress);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
    }

    /**
     * Reads two doubles first and then seven strings; a new field must be added at the same place
     * both here and in writeToParcel.
     */
    protected SelectMapNewEvent(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.name = in.readString();
        this.address = in.readString();
        this.adCode = in.readString();
        this.district = in.readString();
        this.detailAddress = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
    }

    public static final Parcelable.Creator<SelectMapNewEvent> CREATOR = new Parcelable.Creator<SelectMapNewEvent>() {
        @Override
        public SelectMapNewEvent createFromParcel(Parcel source) {
            return new SelectMapNewEvent(source);
        }

        @Override
        public SelectMapNewEvent[] newArray(int size) {
            // Returns an array of nulls sized for Android to fill.
            return new SelectMapNewEvent[size];
        }
    };
}
