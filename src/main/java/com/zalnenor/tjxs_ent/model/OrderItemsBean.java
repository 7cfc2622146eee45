/*
 * Describes one chosen service item: device type id, quantity, service id and name, unit name and
 * a list of OrderItemAttrBuildVo attributes. It is Parcelable and is nested by
 * OrderDeviceTypeWrapperBean in its item lists. Its writeToParcel and Parcel constructor keep the
 * same six-field order. String getters fall back to empty strings, and getAttrs falls back to a
 * new empty list.
 */
package com.zalnenor.tjxs_ent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.http.model.requestparam.OrderItemAttrBuildVo;

import java.util.ArrayList;

public class OrderItemsBean implements Parcelable {
    /**
     * 设备类型Id
     */
    private long deviceTypeId;
    /**
     * 服务数量
     */
    private int num;
    /**
     * 服务项ID
     */
    private long serviceId;
    /**
     * 服务名称
     */
    private String serviceName;
    /**
     * 单位名称
     */
    private String unitName;

    /**
     * 本地需要发送给服务器的，属性id和图片id 数组
     */
    private ArrayList<OrderItemAttrBuildVo> attrs;


    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public int getNum() {
        return num;
    }

    /**
     * num is an unchecked int; nothing here rejects zero or negative counts.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName==null?"":serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUnitName() {
        return unitName==null?"":unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An unset list yields a fresh empty list on each call; changes to it are lost unless passed
     * back through setAttrs.
     */
    public ArrayList<OrderItemAttrBuildVo> getAttrs() {
        return attrs==null?new ArrayList<>():attrs;
    }

    public void setAttrs(ArrayList<OrderItemAttrBuildVo> attrs) {
        this.attrs = attrs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.deviceTypeId);
        dest.writeInt(this.num);
        dest.writeLong(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.unitName);
        // Attributes go out through OrderItemAttrBuildVo's own parceling and come back through its
        // CREATOR in the constructor.
        dest.writeTypedList(this.attrs);
    }

    public OrderItemsBean() {
    }

    protected OrderItemsBean(Parcel in) {
        // Same order as writeToParcel: long, int, long, two strings, typed list.
        this.deviceTypeId = in.readLong();
        this.num = in.readInt();
        this.serviceId = in.readLong();
        this.serviceName = in.readString();
        this.unitName = in.readString();
        this.attrs = in.createTypedArrayList(OrderItemAttrBuildVo.CREATOR);
    }

    public static final Parcelable.Creator<OrderItemsBean> CREATOR = new Parcelable.Creator<OrderItemsBean>() {
        @Override
        public OrderItemsBean createFromParcel(Parcel source) {
            return new OrderItemsBean(source);
        }

        @Override
        public OrderItemsBean[] newArray(int size) {
            return new OrderItemsBean[size];
        }
    };
}
