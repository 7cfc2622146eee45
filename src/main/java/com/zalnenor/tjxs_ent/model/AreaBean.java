/*
 * One node of a province, city and district tree, with an id, a name and child nodes. Nodes are
 * parcelled recursively, so a whole subtree can be passed between Android components. getName
 * never returns null, and getChildren creates and keeps an empty list on its first read of a null
 * list.
 */
package com.zalnenor.tjxs_ent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区树的一个节点（assets/area.json 与合同授权区域共用）：
 * {"id":110000,"name":"北京市","children":[{"id":110100,"name":"北京市","children":[...]}]}
 */
public class AreaBean implements Parcelable {

    //区域 id（行政区划代码）
    private long id;
    private String name;
    //下级区域，区县一级没有
    private List<AreaBean> children;

    public AreaBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A missing list is stored as a new empty list, so callers can always read its size and edits
     * to the returned list stay in this bean.
     */
    public List<AreaBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<AreaBean> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: id, name, then
        // children.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        // Each child writes its own subtree through writeToParcel. A null list is written as null
        // and read back as null, which getChildren then replaces with an empty list.
        dest.writeTypedList(this.children);
    }

    protected AreaBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        // CREATOR rebuilds each child with this same constructor, recursing down the tree.
        this.children = in.createTypedArrayList(AreaBean.CREATOR);
    }

    public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
