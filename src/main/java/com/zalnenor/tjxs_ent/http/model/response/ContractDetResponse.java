/*
 * Holds a page of agreements for a contract. Each agreement has its id, settlement type and value
 * names, customer name and granted areas, and can be written to a Parcel and rebuilt from it.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.model.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The agreements of one contract, paged.
 */
public class ContractDetResponse {

    private long total;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        // A null data field gives a fresh empty list on each call.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One agreement: settlement type and value, customer and granted areas. Parcelable, so it
     * travels to ContractConfigActivity.
     */
    public static class DataBean implements Parcelable {

        private long id;
        private String settleTypeName;
        private String settleValueName;
        private String custName;
        /**
         * Kept as an ArrayList, which matches what createTypedArrayList returns in the Parcel
         * constructor.
         */
        private ArrayList<AreaBean> grantAreas;

        public DataBean() {
        }

        public long getId() {
            return id;
        }

        public String getSettleTypeName() {
            return settleTypeName == null ? "" : settleTypeName;
        }

        public String getSettleValueName() {
            return settleValueName == null ? "" : settleValueName;
        }

        public String getCustName() {
            return custName == null ? "" : custName;
        }

        public ArrayList<AreaBean> getGrantAreas() {
            return grantAreas == null ? new ArrayList<AreaBean>() : grantAreas;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The id, the three strings and the area list are written in a fixed order that the Parcel
         * constructor reads back in the same order. Adding a field on one side only would shift
         * every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.settleTypeName);
            dest.writeString(this.settleValueName);
            dest.writeString(this.custName);
            dest.writeTypedList(this.grantAreas);
        }

        protected DataBean(Parcel in) {
            this.id = in.readLong();
            this.settleTypeName = in.readString();
            this.settleValueName = in.readString();
            this.custName = in.readString();
            // Areas are rebuilt through AreaBean.CREATOR. A list written as null reads back as
            // null, and getGrantAreas turns that into an empty list.
            this.grantAreas = in.createTypedArrayList(AreaBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
