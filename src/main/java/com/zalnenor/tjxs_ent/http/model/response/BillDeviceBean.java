/*
 * Models a granted device type as a tree: each node holds its id, its name and child nodes of the
 * same class. The whole tree can be written to a Parcel and rebuilt from it.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A granted device type of a contract with its children (device types under a category).
 * Parcelable, so the list travels to DeviceTypeDetActivity.
 */
public class BillDeviceBean implements Parcelable {

    private long id;
    private String name;
    private ArrayList<BillDeviceBean> children;

    public BillDeviceBean() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * A null children field yields a fresh empty list on each call, so anything added to the
     * result is not attached to this node.
     */
    public ArrayList<BillDeviceBean> getChildren() {
        return children == null ? new ArrayList<BillDeviceBean>() : children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        // Children go through this same method, so nested levels recurse. A null list reads back
        // as null, and getChildren then turns it into an empty list.
        dest.writeTypedList(this.children);
    }

    protected BillDeviceBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.children = in.createTypedArrayList(BillDeviceBean.CREATOR);
    }

    public static final Creator<BillDeviceBean> CREATOR = new Creator<BillDeviceBean>() {
        @Override
        public BillDeviceBean createFromParcel(Parcel source) {
            return new BillDeviceBean(source);
        }

        @Override
        public BillDeviceBean[] newArray(int size) {
            return new BillDeviceBean[size];
        }
    };
}
