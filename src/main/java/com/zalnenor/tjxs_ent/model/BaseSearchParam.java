/*
 * Holds options for a search screen and passes them between components as a Parcelable: an int for
 * the previous page, default and hint text, flags for showing hot searches and history, and a flag
 * for a finishing animation. writeToParcel and the Parcel constructor share one field order.
 * String getters return an empty string instead of null.
 */
package com.zalnenor.tjxs_ent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseSearchParam implements Parcelable{

    /**
     * 上个页面
     */
    private int superior;

    public BaseSearchParam() {
    }

    /**
     * Annotation kept only in source (RetentionPolicy.SOURCE), so it leaves no trace at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchSuperior{

    }

    /**
     * 默认的搜索词
     */
    private String defaultStr;
    /**
     * 提示词
     */
    private String hintStr;
    /**
     * 显示热门搜索
     */
    private boolean showHot;

    /**
     * 显示搜索历史记录
     */
    private boolean showHistory;

    /**
     * 关闭动画
     */
    private boolean needFinishAnim = true;

    public int getSuperior() {
        return superior;
    }

    public void setSuperior(int superior) {
        this.superior = superior;
    }

    public String getDefaultStr() {
        return defaultStr==null?"":defaultStr;
    }

    public void setDefaultStr(String defaultStr) {
        this.defaultStr = defaultStr;
    }

    public String getHintStr() {
        return hintStr==null?"":hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public boolean isShowHot() {
        return showHot;
    }

    public void setShowHot(boolean showHot) {
        this.showHot = showHot;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    /**
     * Defaults to true for instances made by the no-argument constructor; the Parcel constructor
     * replaces it with whatever byte was written.
     */
    public boolean isNeedFinishAnim() {
        return needFinishAnim;
    }

    public void setNeedFinishAnim(boolean needFinishAnim) {
        this.needFinishAnim = needFinishAnim;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.superior);
        dest.writeString(this.defaultStr);
        dest.writeString(this.hintStr);
        // Each boolean goes out as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.showHot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showHistory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needFinishAnim ? (byte) 1 : (byte) 0);
    }

    protected BaseSearchParam(Parcel in) {
        // Field order here must match writeToParcel exactly: one int, two strings, then three
        // bytes.
        this.superior = in.readInt();
        this.defaultStr = in.readString();
        this.hintStr = in.readString();
        this.showHot = in.readByte() != 0;
        this.showHistory = in.readByte() != 0;
        this.needFinishAnim = in.readByte() != 0;
    }

    public static final Creator<BaseSearchParam> CREATOR = new Creator<BaseSearchParam>() {
        @Override
        public BaseSearchParam createFromParcel(Parcel source) {
            return new BaseSearchParam(source);
        }

        @Override
        public BaseSearchParam[] newArray(int size) {
            return new BaseSearchParam[size];
        }
    };
}
