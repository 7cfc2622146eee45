/*
 * Carries a follow-up entry on a complaint: the complaint number, a child complaint number, text
 * content and a list of attachment strings. It can be passed between Android components as a
 * Parcelable.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class TraceParam extends BaseParam implements Parcelable {

    private String complainNo;
    private String complainChildNo;
    private String content;
    private List<String> attach;

    /**
     * String getters substitute "" for null without changing the field.
     */
    public String getComplainChildNo() {
        return complainChildNo == null ? "" : complainChildNo;
    }

    public void setComplainChildNo(String complainChildNo) {
        this.complainChildNo = complainChildNo;
    }

    public String getComplainNo() {
        return complainNo == null ? "" : complainNo;
    }

    public void setComplainNo(String complainNo) {
        this.complainNo = complainNo;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A null attach gives a fresh empty list that is not stored, so items added to it are lost;
     * use setAttach instead.
     */
    public List<String> getAttach() {
        return attach == null ? new ArrayList<String>() : attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    public TraceParam() {

    }

    /**
     * Reads the four fields in the order writeToParcel writes them. Nothing is read for the
     * BaseParam superclass, so state held there is not restored from the parcel.
     */
    protected TraceParam(Parcel in) {
        this.complainNo = in.readString();
        this.complainChildNo = in.readString();
        this.content = in.readString();
        this.attach = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes raw field values, so nulls survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.complainNo);
        dest.writeString(this.complainChildNo);
        dest.writeString(this.content);
        dest.writeStringList(this.attach);
    }

    public static final Creator<TraceParam> CREATOR = new Creator<TraceParam>() {
        @Override
        public TraceParam createFromParcel(Parcel in) {
            return new TraceParam(in);
        }

        @Override
        public TraceParam[] newArray(int size) {
            return new TraceParam[size];
        }
    };
}
