/*
 * Holds a trace author's id, name and avatar string, and can be written to a Parcel and rebuilt
 * from it.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user who wrote a complaint trace.
 */
public class ComplainUserBean implements Parcelable {

    private long id;
    private String name;
    private String avatar;

    public ComplainUserBean() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    protected ComplainUserBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling.
     */
    public static final Creator<ComplainUserBean> CREATOR = new Creator<ComplainUserBean>() {
        @Override
        public ComplainUserBean createFromParcel(Parcel source) {
            return new ComplainUserBean(source);
        }

        @Override
        public ComplainUserBean[] newArray(int size) {
            return new ComplainUserBean[size];
        }
    };
}
