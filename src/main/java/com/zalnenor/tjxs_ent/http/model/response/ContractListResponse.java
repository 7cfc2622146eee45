/*
 * Holds a page of contracts with a total. Each contract has an id, a number, a name and a start
 * and end time, and can be written to a Parcel and rebuilt from it.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同列表, paged.
 */
public class ContractListResponse {

    private long total;
    private List<DataBean> data;

    public long getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        // Returns a fresh empty list when data is null, so changes to the result are not kept in
        // that case.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One contract. Parcelable, so it travels to ContractDetailActivity.
     */
    public static class DataBean implements Parcelable {

        private long id;
        private String no; //合同编号
        private String name;
        /**
         * startTime and endTime are raw long values; this class neither formats them nor checks
         * that the start comes before the end.
         */
        private long startTime;
        private long endTime;

        public DataBean() {
        }

        public long getId() {
            return id;
        }

        public String getNo() {
            return no == null ? "" : no;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.no);
            dest.writeString(this.name);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
        }

        protected DataBean(Parcel in) {
            this.id = in.readLong();
            this.no = in.readString();
            this.name = in.readString();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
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
