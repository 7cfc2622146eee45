/*
 * Complaint content option with a boxed id and text, ordered by id through compareTo and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor both keep
 * the order id, then content.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One complaint content that can be chosen. Sorted by id.
 */
public class AppealContentsBean implements Comparable<AppealContentsBean>, Parcelable {

    private Long id;
    private String content;

    public AppealContentsBean() {
    }

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    @Override
    public int compareTo(AppealContentsBean o) {
        // A null id sorts first.
        if (id == null || o.id == null) {
            // For example, null against 5 gives -1, 5 against null gives 1, and null against null
            // gives 0.
            return id == null ? (o.id == null ? 0 : -1) : 1;
        }
        return id.compareTo(o.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because id is a boxed Long that may be null, which writeLong cannot
        // take.
        dest.writeValue(this.id);
        dest.writeString(this.content);
    }

    protected AppealContentsBean(Parcel in) {
        // readValue returns a Long or null, matching what writeValue stored.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.content = in.readString();
    }

    public static final Creator<AppealContentsBean> CREATOR = new Creator<AppealContentsBean>() {
        @Override
        public AppealContentsBean createFromParcel(Parcel source) {
            return new AppealContentsBean(source);
        }

        @Override
        public AppealContentsBean[] newArray(int size) {
            return new AppealContentsBean[size];
        }
    };
}
