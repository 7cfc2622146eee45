/*
 * Holds four shipment text fields (shipper code, brand name, logistic code and address) and passes
 * them between Android components as a Parcelable. Getters turn null into an empty string.
 * writeToParcel writes the raw fields, so serialisation itself does not replace nulls; only the
 * getters hide them. The four strings are written and read in the same order.
 */
package com.zalnenor.tjxs_ent.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticTrace implements Parcelable {
    /**
     * shipperCode : string
     * brandName : string
     * logisticCode : string
     * address : string
     */

    private String shipperCode;
    private String brandName;
    private String logisticCode;
    private String address;

    public String getShipperCode() {
        return shipperCode==null?"":shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public String getBrandName() {
        return brandName==null?"":brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLogisticCode() {
        return logisticCode==null?"":logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shipperCode);
        dest.writeString(this.brandName);
        dest.writeString(this.logisticCode);
        dest.writeString(this.address);
    }

    public LogisticTrace() {
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them. A new field must be added at
     * the same position in both methods.
     */
    protected LogisticTrace(Parcel in) {
        this.shipperCode = in.readString();
        this.brandName = in.readString();
        this.logisticCode = in.readString();
        this.address = in.readString();
    }

    /**
     * Used by the platform to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<LogisticTrace> CREATOR = new Creator<LogisticTrace>() {
        @Override
        public LogisticTrace createFromParcel(Parcel source) {
            return new LogisticTrace(source);
        }

        @Override
        public LogisticTrace[] newArray(int size) {
            return new LogisticTrace[size];
        }
    };
}
