/*
 * Carries an order's appeal data between Android components as a Parcelable: the order number,
 * whether a new appeal may be created, the list of ComplainsBean entries, a device name and a time
 * value. writeToParcel and the Parcel constructor handle the five fields in one shared order. The
 * CREATOR rebuilds instances through that constructor. The list and name getters never return
 * null.
 */
package com.zalnenor.tjxs_ent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.http.model.response.ComplainsBean;

import java.util.ArrayList;

public class AppealMultiListParam implements Parcelable{

    /*
    * 订单编号
    * */
    private long orderNo;
    /*
    * 是否能创建申述 true是
    * */
    private boolean canCreateAppeal;
    /**
     * 申述列表数据
     */
    private ArrayList<ComplainsBean> complains;

    /**
    * 订单申述设备名
    * */
    private String deviceName;

    private long cTime;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isCanCreateAppeal() {
        return canCreateAppeal;
    }

    public void setCanCreateAppeal(boolean canCreateAppeal) {
        this.canCreateAppeal = canCreateAppeal;
    }

    public ArrayList<ComplainsBean> getComplains() {
        // When no list was set, each call returns a fresh empty list, so items added to it are not
        // stored; call setComplains to keep them.
        return complains==null?new ArrayList<>():complains;
    }

    public void setComplains(ArrayList<ComplainsBean> complains) {
        this.complains = complains;
    }

    public String getDeviceName() {
        return deviceName==null?"":deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getcTime() {
        return cTime;
    }

    public void setcTime(long cTime) {
        this.cTime = cTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderNo);
        // The flag travels as a single byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte back as true.
        dest.writeByte(this.canCreateAppeal ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.complains);
        dest.writeString(this.deviceName);
        dest.writeLong(this.cTime);
    }

    public AppealMultiListParam() {
    }

    protected AppealMultiListParam(Parcel in) {
        this.orderNo = in.readLong();
        this.canCreateAppeal = in.readByte() != 0;
        // Reads must follow the exact order of writeToParcel: long, byte, typed list, string,
        // long. Swapping two reads shifts every later field.
        this.complains = in.createTypedArrayList(ComplainsBean.CREATOR);
        this.deviceName = in.readString();
        this.cTime = in.readLong();
    }

    public static final Creator<AppealMultiListParam> CREATOR = new Creator<AppealMultiListParam>() {
        @Override
        public AppealMultiListParam createFromParcel(Parcel source) {
            return new AppealMultiListParam(source);
        }

        @Override
        public AppealMultiListParam[] newArray(int size) {
            return new AppealMultiListParam[size];
        }
    };
}
