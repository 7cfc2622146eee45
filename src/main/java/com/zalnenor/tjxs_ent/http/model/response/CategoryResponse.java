/*
 * Represents one node of a category tree that the server sends and the app edits, carrying ids, a
 * name, quantity rules, a device type's models and a service's attributes. Setters let screens
 * mark nodes chosen, expanded or flagged and store the typed quantity. writeToParcel copies this
 * screen state along with the server data, so a node sent to another screen arrives with its
 * selections intact. Both nested list getters return a fresh empty list when their field is null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 分类: one node of the category tree (device category, device type or service). For a service, num
 * is the minimum quantity and unit its unit; attrs are the service attributes to fill in. chosen,
 * number, open and showTips are screen state kept on the bean. Parcelable, so chosen services
 * travel between the release screens.
 */
public class CategoryResponse implements Parcelable {

    private long id;
    /**
     * parentId links a node to its parent by id only; this class holds no child list.
     */
    private long parentId;
    private String name;
    private int num; //最少数量
    private String unit;
    /**
     * number is kept as text, so an empty entry reads back as "" and must be parsed before it can
     * be compared with num.
     */
    private String number; //已填数量
    private boolean chosen;
    private boolean open; //机型列表是否展开
    private boolean showTips;
    private ArrayList<DeviceModelBean> deviceModels;
    private ArrayList<ServiceAttrBean> attrs;

    public CategoryResponse() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * num has no setter; it keeps the value it was given and is copied through the Parcel.
     */
    public int getNum() {
        return num;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    /**
     * A null list yields a fresh empty list on each call, so models added to the result are not
     * kept on the node.
     */
    public ArrayList<DeviceModelBean> getDeviceModels() {
        return deviceModels == null ? new ArrayList<DeviceModelBean>() : deviceModels;
    }

    public ArrayList<ServiceAttrBean> getAttrs() {
        return attrs == null ? new ArrayList<ServiceAttrBean>() : attrs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three booleans are written as single bytes, 1 for true and 0 for false, and any non-zero
     * byte reads back as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.parentId);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeString(this.unit);
        dest.writeString(this.number);
        dest.writeByte(this.chosen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.open ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showTips ? (byte) 1 : (byte) 0);
        // Device models are written before attributes and must be read in the same order; a null
        // list of either reads back as null.
        dest.writeTypedList(this.deviceModels);
        dest.writeTypedList(this.attrs);
    }

    protected CategoryResponse(Parcel in) {
        this.id = in.readLong();
        this.parentId = in.readLong();
        this.name = in.readString();
        this.num = in.readInt();
        this.unit = in.readString();
        this.number = in.readString();
        this.chosen = in.readByte() != 0;
        this.open = in.readByte() != 0;
        this.showTips = in.readByte() != 0;
        this.deviceModels = in.createTypedArrayList(DeviceModelBean.CREATOR);
        // ServiceAttrBean must provide a CREATOR for the attributes to be rebuilt here.
        this.attrs = in.createTypedArrayList(ServiceAttrBean.CREATOR);
    }

    public static final Creator<CategoryResponse> CREATOR = new Creator<CategoryResponse>() {
        @Override
        public CategoryResponse createFromParcel(Parcel source) {
            return new CategoryResponse(source);
        }

        @Override
        public CategoryResponse[] newArray(int size) {
            return new CategoryResponse[size];
        }
    };

    /**
     * One device model of a device type.
     */
    public static class DeviceModelBean implements Parcelable {

        /**
         * Only a model's id and name are kept and parcelled, with the id written first.
         */
        private long deviceModelId;
        private String deviceModelName;

        public DeviceModelBean() {
        }

        public long getDeviceModelId() {
            return deviceModelId;
        }

        public String getDeviceModelName() {
            return deviceModelName == null ? "" : deviceModelName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.deviceModelId);
            dest.writeString(this.deviceModelName);
        }

        protected DeviceModelBean(Parcel in) {
            this.deviceModelId = in.readLong();
            this.deviceModelName = in.readString();
        }

        public static final Creator<DeviceModelBean> CREATOR = new Creator<DeviceModelBean>() {
            @Override
            public DeviceModelBean createFromParcel(Parcel source) {
                return new DeviceModelBean(source);
            }

            @Override
            public DeviceModelBean[] newArray(int size) {
                return new DeviceModelBean[size];
            }
        };
    }
}
