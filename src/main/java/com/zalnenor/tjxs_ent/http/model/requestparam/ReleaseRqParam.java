/*
 * Holds the fields of an order to be published: enterprise, store and account ids, device type and
 * model, counts, description, item list, attachments, a map location, audio and a custom order
 * number. It moves them between Android components as a Parcelable. Callers fill it through
 * setters. Most String and List getters turn a null field into an empty value without storing that
 * value. writeToParcel and the protected Parcel constructor walk the fields in one fixed order.
 * Each nested ItemsBean is flattened inside the outer parcel through writeTypedList and follows
 * the same pattern.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.event.SelectMapNewEvent;

import java.util.ArrayList;
import java.util.List;

/**
 *  发布订单
 */
public class ReleaseRqParam implements Parcelable {

    private long eid;//企业id
    private long bid;//门店id
    private long uid;//企业主账户id
    private String src;//订单来源
    private long deviceTypeId;//设备类型id
    private String num;//设备数量
    private String desc;//订单描述
    private List<ItemsBean> items;//条目列表
    private List<String> attach;//附件列表
    private SelectMapNewEvent amapTip;//高德地址信息
    private String oemPhone;//品牌活动电话
    private long startWorkTime;//预计开工时间
    private long deviceModelId;//设备型号的id
    private String deviceModelName;//设备型号的名称
    private String audio;//语音地址
    private String customerOrderNo;//自定义订单号
    private int audioDuration;//音频时长

    /**
     * No-argument constructor; every long and int field starts at 0 and every reference at null
     * until a setter runs.
     */
    public ReleaseRqParam() {
    }

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Returns "" instead of null so callers can compare or concatenate without a null check; the
     * field itself stays null.
     */
    public String getSrc() {
        return src == null ? "" : src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * When items is null a new empty ArrayList is returned but not assigned, so adding to it
     * leaves this object unchanged and setItems is needed to keep entries. When non-null, the
     * stored list itself is returned and changes to it show up here.
     */
    public List<ItemsBean> getItems() {
        return items == null ? new ArrayList<ItemsBean>() : items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Same rule as getItems: a null attach yields a throwaway empty list.
     */
    public List<String> getAttach() {
        return attach == null ? new ArrayList<String>() : attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    /**
     * Unlike the String getters, this can return null; that null is also what writeParcelable
     * records as a null marker.
     */
    public SelectMapNewEvent getAmapTip() {
        return amapTip;
    }

    public void setAmapTip(SelectMapNewEvent amapTip) {
        this.amapTip = amapTip;
    }

    public String getOemPhone() {
        return oemPhone == null ? "" : oemPhone;
    }

    public void setOemPhone(String oemPhone) {
        this.oemPhone = oemPhone;
    }

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public long getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(long deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public String getDeviceModelName() {
        return deviceModelName == null ? "" : deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public String getAudio() {
        return audio == null ? "" : audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getCustomerOrderNo() {
        return customerOrderNo == null ? "" : customerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    /**
     * Returns 0, so no contents are flagged as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes raw fields, not getter values, so null Strings and lists are kept as null rather than
     * turned into "" or empty lists. This order is the wire format: each write must match the read
     * at the same position in the Parcel constructor, or every later field is read from the wrong
     * offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.eid);
        dest.writeLong(this.bid);
        dest.writeLong(this.uid);
        dest.writeString(this.src);
        dest.writeLong(this.deviceTypeId);
        dest.writeString(this.num);
        dest.writeString(this.desc);
        // writeTypedList writes the size, or -1 for null, and then each ItemsBean through its own
        // writeToParcel.
        dest.writeTypedList(this.items);
        dest.writeStringList(this.attach);
        // flags are passed on so the location object is written with the same options as this
        // parcel.
        dest.writeParcelable(this.amapTip, flags);
        dest.writeString(this.oemPhone);
        dest.writeLong(this.startWorkTime);
        dest.writeLong(this.deviceModelId);
        dest.writeString(this.deviceModelName);
        dest.writeString(this.audio);
        dest.writeString(this.customerOrderNo);
        dest.writeInt(this.audioDuration);
    }

    /**
     * Rebuilds an instance by reading the fields back in exactly the sequence writeToParcel wrote
     * them; the framework reaches it through CREATOR.
     */
    protected ReleaseRqParam(Parcel in) {
        this.eid = in.readLong();
        this.bid = in.readLong();
        this.uid = in.readLong();
        this.src = in.readString();
        this.deviceTypeId = in.readLong();
        this.num = in.readString();
        this.desc = in.readString();
        // ItemsBean.CREATOR recreates each entry; a -1 size written for a null list gives back
        // null.
        this.items = in.createTypedArrayList(ItemsBean.CREATOR);
        this.attach = in.createStringArrayList();
        // The SelectMapNewEvent class loader is supplied so that type's CREATOR can be found when
        // unparcelling.
        this.amapTip = in.readParcelable(SelectMapNewEvent.class.getClassLoader());
        this.oemPhone = in.readString();
        this.startWorkTime = in.readLong();
        this.deviceModelId = in.readLong();
        this.deviceModelName = in.readString();
        this.audio = in.readString();
        this.customerOrderNo = in.readString();
        this.audioDuration = in.readInt();
    }

    /**
     * The Android framework looks up this static CREATOR field to rebuild a ReleaseRqParam from a
     * Parcel or to size arrays of it.
     */
    public static final Creator<ReleaseRqParam> CREATOR = new Creator<ReleaseRqParam>() {
        @Override
        public ReleaseRqParam createFromParcel(Parcel source) {
            return new ReleaseRqParam(source);
        }

        @Override
        public ReleaseRqParam[] newArray(int size) {
            return new ReleaseRqParam[size];
        }
    };

    /**
     * One order item: a device type, a service id, a count kept as a String and a list of
     * attribute entries, parcelled in that order.
     */
    public static class ItemsBean implements Parcelable {

        private long deviceTypeId;
        private long serviceId;
        private String num;
        private List<OrderItemAttrBuildVo> attrs;

        public ItemsBean() {
        }

        public long getDeviceTypeId() {
            return deviceTypeId;
        }

        public void setDeviceTypeId(long deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public long getServiceId() {
            return serviceId;
        }

        public void setServiceId(long serviceId) {
            this.serviceId = serviceId;
        }

        /**
         * Unlike the outer getNum, this returns null as stored.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * A null attrs gives a new, unstored empty list, as in the outer getItems.
         */
        public List<OrderItemAttrBuildVo> getAttrs() {
            return attrs == null ? new ArrayList<OrderItemAttrBuildVo>() : attrs;
        }

        public void setAttrs(List<OrderItemAttrBuildVo> attrs) {
            this.attrs = attrs;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * As in the outer class, these four writes must stay aligned with the four reads in the
         * Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.deviceTypeId);
            dest.writeLong(this.serviceId);
            dest.writeString(this.num);
            dest.writeTypedList(this.attrs);
        }

        protected ItemsBean(Parcel in) {
            this.deviceTypeId = in.readLong();
            this.serviceId = in.readLong();
            this.num = in.readString();
            // OrderItemAttrBuildVo.CREATOR rebuilds each attribute entry.
            this.attrs = in.createTypedArrayList(OrderItemAttrBuildVo.CREATOR);
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
