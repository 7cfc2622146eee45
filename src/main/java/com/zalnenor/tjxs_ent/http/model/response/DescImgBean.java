/*
 * Holds a description label, an image label and a list of image strings, and can be passed between
 * Android components as a Parcelable.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DescImgBean implements Parcelable {

    private String descName;
    private String imgName;
    private ArrayList<String> imgs;

    public DescImgBean() {
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * getImgs.
     */
    public DescImgBean(String descName, String imgName, ArrayList<String> imgs) {
        this.descName = descName;
        this.imgName = imgName;
        this.imgs = imgs;
    }

    /**
     * Reads descName, imgName and imgs in the order writeToParcel writes them; a null list written
     * as -1 comes back as null.
     */
    protected DescImgBean(Parcel in) {
        this.descName = in.readString();
        this.imgName = in.readString();
        this.imgs = in.createStringArrayList();
    }

    public String getDescName() {
        return descName == null ? "" : descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public String getImgName() {
        return imgName == null ? "" : imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    /**
     * A null list gives a new empty ArrayList that is not stored.
     */
    public ArrayList<String> getImgs() {
        return imgs == null ? new ArrayList<String>() : imgs;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.descName);
        dest.writeString(this.imgName);
        dest.writeStringList(this.imgs);
    }

    public static final Creator<DescImgBean> CREATOR = new Creator<DescImgBean>() {
        @Override
        public DescImgBean createFromParcel(Parcel in) {
            return new DescImgBean(in);
        }

        @Override
        public DescImgBean[] newArray(int size) {
            return new DescImgBean[size];
        }
    };

}
