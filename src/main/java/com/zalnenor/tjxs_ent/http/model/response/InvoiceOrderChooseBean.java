/*
 * Carries one invoiceable order and its chosen flag across screens by Parcel. writeToParcel writes
 * seven fields and the Parcel constructor reads them back in the same order. CREATOR is the entry
 * point Android uses to rebuild instances. Only chosen can change after creation, through
 * setChosen.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order that can be invoiced. orderName may carry a '#' suffix that the rows cut off;
 * orderMonth is "yyyyMM"; payWay 21-29 WeChat, 11-19 Alipay, else credit. chosen is screen state.
 * Parcelable, so the chosen orders travel between the invoice screens.
 */
public class InvoiceOrderChooseBean implements Parcelable {

    private long orderNo;
    private String orderName;
    private long orderTime;
    private String orderMonth;
    private long amount; //金额(分)
    private int payWay;
    private boolean chosen;

    public InvoiceOrderChooseBean() {
    }

    public long getOrderNo() {
        return orderNo;
    }

    public String getOrderName() {
        return orderName == null ? "" : orderName;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getOrderMonth() {
        return orderMonth == null ? "" : orderMonth;
    }

    public long getAmount() {
        return amount;
    }

    public int getPayWay() {
        return payWay;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderNo);
        // Strings are written raw rather than through the getters, so a null name stays null after
        // the round trip and getOrderName still maps it to "".
        dest.writeString(this.orderName);
        dest.writeLong(this.orderTime);
        dest.writeString(this.orderMonth);
        dest.writeLong(this.amount);
        dest.writeInt(this.payWay);
        dest.writeByte(this.chosen ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in exactly the order writeToParcel writes. Reading orderTime before orderName, for
     * example, would read a long where a string was written and shift every later field.
     */
    protected InvoiceOrderChooseBean(Parcel in) {
        this.orderNo = in.readLong();
        this.orderName = in.readString();
        this.orderTime = in.readLong();
        this.orderMonth = in.readString();
        this.amount = in.readLong();
        this.payWay = in.readInt();
        // Any nonzero byte counts as true, matching the 1 or 0 written above.
        this.chosen = in.readByte() != 0;
    }

    public static final Creator<InvoiceOrderChooseBean> CREATOR = new Creator<InvoiceOrderChooseBean>() {
        @Override
        public InvoiceOrderChooseBean createFromParcel(Parcel source) {
            return new InvoiceOrderChooseBean(source);
        }

        @Override
        public InvoiceOrderChooseBean[] newArray(int size) {
            return new InvoiceOrderChooseBean[size];
        }
    };
}
