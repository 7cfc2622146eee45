/*
 * Holds one message article and its praise and share counters. Unlike the text fields, praise and
 * both counts have setters, so a screen can update them in place. The object moves between screens
 * by Parcel: writeToParcel writes nine fields and the Parcel constructor reads them back in the
 * same order.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息详情. Parcelable, so it travels to MyMsgDetActivity; praise and share are 1 for yes.
 */
public class MsgDetailResponse implements Parcelable {

    private long id;
    private String title;
    private String desc;
    private String url;
    private String icon;
    private int praise; //1 = already praised
    private int share; //1 = may be shared
    private int praiseCount;
    private int shareCount;

    public MsgDetailResponse() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public int getPraise() {
        return praise;
    }

    /**
     * Changing praise does not touch praiseCount; moving the count from 4 to 5 needs a separate
     * setPraiseCount call.
     */
    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getShare() {
        return share;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written raw, so null strings survive the trip as null and the getters still
        // map them to "".
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.url);
        dest.writeString(this.icon);
        dest.writeInt(this.praise);
        dest.writeInt(this.share);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.shareCount);
    }

    /**
     * Reads in the same order writeToParcel writes. A new field must go at the same position in
     * both places, or every later value is misread.
     */
    protected MsgDetailResponse(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
        this.icon = in.readString();
        this.praise = in.readInt();
        this.share = in.readInt();
        this.praiseCount = in.readInt();
        this.shareCount = in.readInt();
    }

    public static final Creator<MsgDetailResponse> CREATOR = new Creator<MsgDetailResponse>() {
        @Override
        public MsgDetailResponse createFromParcel(Parcel source) {
            return new MsgDetailResponse(source);
        }

        @Override
        public MsgDetailResponse[] newArray(int size) {
            return new MsgDetailResponse[size];
        }
    };
}
