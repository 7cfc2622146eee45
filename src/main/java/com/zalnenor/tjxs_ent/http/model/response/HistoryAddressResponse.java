/*
 * Holds one saved address: contact name and phone; province, city and county, each as an id with a
 * display name; the street detail; and a default flag. Every field, the default flag included,
 * survives being written to a Parcel and rebuilt.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved address. Parcelable, so it travels to AddressEditActivity.
 */
public class HistoryAddressResponse implements Parcelable {

    private long id;
    private String name;
    private String phone;
    /**
     * Each region is kept twice, as an id and as a name. Nothing here keeps the two in step, so
     * both must be copied together.
     */
    private long provinceId;
    private String provinceName;
    private long cityId;
    private String cityName;
    private long countyId;
    private String countyName;
    private String detailAddress;
    private boolean main; //默认地址

    public HistoryAddressResponse() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public long getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName == null ? "" : countyName;
    }

    public String getDetailAddress() {
        return detailAddress == null ? "" : detailAddress;
    }

    public boolean isMain() {
        return main;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeLong(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeLong(this.cityId);
        dest.writeString(this.cityName);
        dest.writeLong(this.countyId);
        dest.writeString(this.countyName);
        dest.writeString(this.detailAddress);
        // The flag is written as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.main ? (byte) 1 : (byte) 0);
    }

    protected HistoryAddressResponse(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.phone = in.readString();
        this.provinceId = in.readLong();
        this.provinceName = in.readString();
        this.cityId = in.readLong();
        this.cityName = in.readString();
        this.countyId = in.readLong();
        this.countyName = in.readString();
        this.detailAddress = in.readString();
        this.main = in.readByte() != 0;
    }

    public static final Creator<HistoryAddressResponse> CREATOR = new Creator<HistoryAddressResponse>() {
        @Override
        public HistoryAddressResponse createFromParcel(Parcel source) {
            return new HistoryAddressResponse(source);
        }

        @Override
        public HistoryAddressResponse[] newArray(int size) {
            return new HistoryAddressResponse[size];
        }
    };
}
