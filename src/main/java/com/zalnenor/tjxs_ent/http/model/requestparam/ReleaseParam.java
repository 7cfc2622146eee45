/*
 * A parcelable form for releasing an order: a source code, a start time, an optional customer
 * order number, an optional project id, a map selection, and a list of per-device wrappers. Each
 * wrapper holds order items, attachments, audio, logistics fields and chosen categories. An
 * instance can be rebuilt as a new object through CREATOR or refilled in place through
 * readFromParcel; both must mirror writeToParcel field for field. The inherited uid, bid and eid
 * are not parcelled, so a rebuilt instance takes them from the current EntUser when it is
 * constructed.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.event.SelectMapNewEvent;
import com.zalnenor.tjxs_ent.http.model.BaseParam;
import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;
import com.zalnenor.tjxs_ent.model.OrderDeviceTypeWrapperBean;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;

import java.util.ArrayList;
import java.util.List;

public class ReleaseParam extends BaseParam implements Parcelable {

    private int src;//:发单来源
    private long startWorkTime;//时间戳
    private String customerOrderNo;//来源订单号，选填
    /**
     * Boxed so that an absent project can stay null; writeValue and readValue keep the null
     * through a Parcel round trip.
     */
    private Long  projectId;
    private SelectMapNewEvent amapTip;
    private List<DeviceTypeWrappersBean> deviceTypeWrappers;
    private String engIdentityName;

    /**
     * Clears each device wrapper's category selection by setting it to null. If deviceTypeWrappers
     * is null, the getter yields a throwaway empty list and the loop does nothing.
     */
    public void clearDeviceCategory() {
        for (DeviceTypeWrappersBean deviceTypeWrapper : getDeviceTypeWrappers()) {
            deviceTypeWrapper.setCategoryResponses(null);
        }
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getCustomerOrderNo() {
        return customerOrderNo == null ? "" : customerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public SelectMapNewEvent getAmapTip() {
        return amapTip;
    }

    public void setAmapTip(SelectMapNewEvent amapTip) {
        this.amapTip = amapTip;
    }

    public List<DeviceTypeWrappersBean> getDeviceTypeWrappers() {
        // Returns a new, unstored empty list when there are no wrappers, so callers must use
        // setDeviceTypeWrappers to attach entries.
        return deviceTypeWrappers == null ? new ArrayList<DeviceTypeWrappersBean>() : deviceTypeWrappers;
    }

    public void setDeviceTypeWrappers(List<DeviceTypeWrappersBean> deviceTypeWrappers) {
        this.deviceTypeWrappers = deviceTypeWrappers;
    }

    public String getEngIdentityName() {
        // Unlike the other string getters, this one returns the raw field and can return null.
        return engIdentityName;
    }

    public void setEngIdentityName(String engIdentityName) {
        this.engIdentityName = engIdentityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.src);
        dest.writeLong(this.startWorkTime);
        dest.writeString(this.customerOrderNo);
        // writeValue records a type tag with the Long, or a null tag, so readValue can return
        // either a Long or null.
        dest.writeValue(this.projectId);
        // writeParcelable stores the class name, so reading it back needs a class loader that can
        // find SelectMapNewEvent.
        dest.writeParcelable(this.amapTip, flags);
        dest.writeTypedList(this.deviceTypeWrappers);
        dest.writeString(this.engIdentityName);
    }

    /**
     * Overwrites this object's fields in the same order as the Parcel constructor, replacing
     * existing values even with null. The user ids captured when this object was created stay as
     * they were.
     */
    public void readFromParcel(Parcel source) {
        this.src = source.readInt();
        this.startWorkTime = source.readLong();
        this.customerOrderNo = source.readString();
        this.projectId = (Long) source.readValue(Long.class.getClassLoader());
        this.amapTip = source.readParcelable(SelectMapNewEvent.class.getClassLoader());
        this.deviceTypeWrappers = source.createTypedArrayList(DeviceTypeWrappersBean.CREATOR);
        this.engIdentityName = source.readString();
    }

    public ReleaseParam() {
    }

    /**
     * Called by CREATOR; the implicit super() call fills uid, bid and eid from whichever user is
     * current when the object is rebuilt.
     */
    protected ReleaseParam(Parcel in) {
        this.src = in.readInt();
        this.startWorkTime = in.readLong();
        this.customerOrderNo = in.readString();
        this.projectId = (Long) in.readValue(Long.class.getClassLoader());
        this.amapTip = in.readParcelable(SelectMapNewEvent.class.getClassLoader());
        this.deviceTypeWrappers = in.createTypedArrayList(DeviceTypeWrappersBean.CREATOR);
        this.engIdentityName = in.readString();
    }

    /**
     * The static Creator that the Parcelable machinery uses to rebuild single instances and arrays
     * of ReleaseParam.
     */
    public static final Creator<ReleaseParam> CREATOR = new Creator<ReleaseParam>() {
        @Override
        public ReleaseParam createFromParcel(Parcel source) {
            return new ReleaseParam(source);
        }

        @Override
        public ReleaseParam[] newArray(int size) {
            return new ReleaseParam[size];
        }
    };

    /**
     * One device entry within a release: device type and model ids and names, a description, an
     * OEM phone, order items, attachments, audio, logistics codes and chosen categories. It is
     * parcelled with its own fixed field order.
     */
    public static class DeviceTypeWrappersBean implements Parcelable {
        public DeviceTypeWrappersBean() {
        }

        /**
         * Builds an entry from an OrderDeviceTypeWrapperBean. It copies the order and device
         * fields and assigns the items list as returned, with no copy made here. Attachments start
         * as a new empty list, audio and the logistics strings start empty, and duration starts at
         * 0. categoryResponses stays null.
         */
        public DeviceTypeWrappersBean(OrderDeviceTypeWrapperBean order) {
            customerOrderNo = order.getCustomerOrderNo();
            desc = order.getDesc();
            deviceTypeId = order.getDeviceTypeId();
            deviceTypeName = order.getDeviceTypeName();
            deviceModelId = order.getDeviceModelId();
            deviceModelName = order.getDeviceModelName();
            oemPhone = order.getOemPhone();
            items = order.getOrderItems();

            attach = new ArrayList<>();
            audio = "";
            audioDuration = 0;
            logisticBrandCode = "";
            logisticBrandName = "";
            logisticCode = "";
        }

        private String customerOrderNo;
        private String desc;
        private long deviceTypeId;
        private String deviceTypeName;
        private long deviceModelId;
        private String deviceModelName;
        private String logisticBrandCode;
        private String logisticBrandName;
        private String logisticCode;
        private String oemPhone;
        /**
         * Declared as an ArrayList to match the writeStringList and createStringArrayList pair
         * used in parcelling.
         */
        private ArrayList<String> attach;
        private List<OrderItemsBean> items;
        private String audio;//音频链接
        private int audioDuration;//音频时长
        /**
         * Set to null for every entry by ReleaseParam.clearDeviceCategory; it is the last value
         * written and read in the parcel.
         */
        private ArrayList<CategoryResponse> categoryResponses;

        public String getCustomerOrderNo() {
            return customerOrderNo == null ? "" : customerOrderNo;
        }

        public void setCustomerOrderNo(String customerOrderNo) {
            this.customerOrderNo = customerOrderNo;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getDeviceTypeId() {
            return deviceTypeId;
        }

        public void setDeviceTypeId(long deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName == null ? "" : deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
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

        public String getLogisticBrandCode() {
            return logisticBrandCode == null ? "" : logisticBrandCode;
        }

        public void setLogisticBrandCode(String logisticBrandCode) {
            this.logisticBrandCode = logisticBrandCode;
        }

        public String getLogisticBrandName() {
            return logisticBrandName == null ? "" : logisticBrandName;
        }

        public void setLogisticBrandName(String logisticBrandName) {
            this.logisticBrandName = logisticBrandName;
        }

        public String getLogisticCode() {
            return logisticCode == null ? "" : logisticCode;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }

        public String getOemPhone() {
            return oemPhone == null ? "" : oemPhone;
        }

        public void setOemPhone(String oemPhone) {
            this.oemPhone = oemPhone;
        }

        public ArrayList<String> getAttach() {
            // Returns a new empty list when attach is null, so adding to the result is lost unless
            // it is passed to setAttach.
            return attach == null ? new ArrayList<String>() : attach;
        }

        public void setAttach(ArrayList<String> attach) {
            this.attach = attach;
        }

        public List<OrderItemsBean> getItems() {
            return items == null ? new ArrayList<OrderItemsBean>() : items;
        }

        public void setItems(List<OrderItemsBean> items) {
            this.items = items;
        }

        public String getAudio() {
            return audio == null ? "" : audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public int getAudioDuration() {
            return audioDuration;
        }

        public void setAudioDuration(int audioDuration) {
            this.audioDuration = audioDuration;
        }

        public ArrayList<CategoryResponse> getCategoryResponses() {
            // Returns a new empty list when categoryResponses is null, so a cleared entry reads as
            // having no categories.
            return categoryResponses == null ? new ArrayList<CategoryResponse>() : categoryResponses;
        }

        public void setCategoryResponses(ArrayList<CategoryResponse> categoryResponses) {
            this.categoryResponses = categoryResponses;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.customerOrderNo);
            dest.writeString(this.desc);
            dest.writeLong(this.deviceTypeId);
            dest.writeString(this.deviceTypeName);
            dest.writeLong(this.deviceModelId);
            dest.writeString(this.deviceModelName);
            dest.writeString(this.logisticBrandCode);
            dest.writeString(this.logisticBrandName);
            dest.writeString(this.logisticCode);
            dest.writeString(this.oemPhone);
            // A null attach or items list is written as a marker and comes back as null, so the
            // getters are what turn it into an empty list.
            dest.writeStringList(this.attach);
            dest.writeTypedList(this.items);
            dest.writeString(this.audio);
            dest.writeInt(this.audioDuration);
            dest.writeTypedList(this.categoryResponses);
        }

        /**
         * Called by CREATOR, including from ReleaseParam when it rebuilds deviceTypeWrappers; each
         * read mirrors the matching write in writeToParcel.
         */
        protected DeviceTypeWrappersBean(Parcel in) {
            this.customerOrderNo = in.readString();
            this.desc = in.readString();
            this.deviceTypeId = in.readLong();
            this.deviceTypeName = in.readString();
            this.deviceModelId = in.readLong();
            this.deviceModelName = in.readString();
            this.logisticBrandCode = in.readString();
            this.logisticBrandName = in.readString();
            this.logisticCode = in.readString();
            this.oemPhone = in.readString();
            this.attach = in.createStringArrayList();
            this.items = in.createTypedArrayList(OrderItemsBean.CREATOR);
            this.audio = in.readString();
            this.audioDuration = in.readInt();
            this.categoryResponses = in.createTypedArrayList(CategoryResponse.CREATOR);
        }

        /**
         * ReleaseParam passes this Creator to createTypedArrayList when it reads its
         * deviceTypeWrappers list.
         */
        public static final Creator<DeviceTypeWrappersBean> CREATOR = new Creator<DeviceTypeWrappersBean>() {
            @Override
            public DeviceTypeWrappersBean createFromParcel(Parcel source) {
                return new DeviceTypeWrappersBean(source);
            }

            @Override
            public DeviceTypeWrappersBean[] newArray(int size) {
                return new DeviceTypeWrappersBean[size];
            }
        };
    }
}
