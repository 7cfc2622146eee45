/*
 * Describes one month's bill: totals for the month plus rows that carry contract data, order
 * counts, a kind object and agreements with granted areas and device types. The row, kind and
 * agreement classes are Parcelable and nest, so a parcelled row carries its kind and every
 * agreement, area and device with it. String and list getters replace null with "" or a fresh
 * empty list.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.model.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单: the month's contract and payment rows with the month totals.
 */
public class BillEntContractListResponse {

    private long totalAmount; //账单金额(分)
    private long orderNum; //服务次数
    /**
     * Returned exactly as sent; it is not derived from the size of the data list.
     */
    private long total;
    private List<DataBean> data;

    public long getTotalAmount() {
        return totalAmount;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Gives a fresh empty list when data is null, so the result can be iterated without a check,
     * but changes to it are lost in that case.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One bill row: a contract (typeObj 11) or a top-up / repayment (typeObj 21). Parcelable, so it
     * travels to the detail screens.
     */
    public static class DataBean implements Parcelable {

        private long billEntId;
        private long contractId;
        private int type;
        private String contractNo;
        private long startTime;
        private long endTime;
        private long totalAmount;
        /**
         * orderNum, orderNormalNum and orderRefundNum are separate counts; nothing here checks
         * that the normal and refund counts add up to orderNum.
         */
        private long orderNum;
        private long orderNormalNum;
        private long orderRefundNum;
        private TypeObjBean typeObj;
        private List<AgreementBean> contractAgreements;

        public DataBean() {
        }

        public long getBillEntId() {
            return billEntId;
        }

        public long getContractId() {
            return contractId;
        }

        public int getType() {
            return type;
        }

        public String getContractNo() {
            return contractNo == null ? "" : contractNo;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public long getOrderNum() {
            return orderNum;
        }

        public long getOrderNormalNum() {
            return orderNormalNum;
        }

        public long getOrderRefundNum() {
            return orderRefundNum;
        }

        public TypeObjBean getTypeObj() {
            return typeObj;
        }

        public List<AgreementBean> getContractAgreements() {
            return contractAgreements == null ? new ArrayList<AgreementBean>() : contractAgreements;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in a fixed order that the Parcel constructor reads back one by one. A
         * new field must go at the same position on both sides, or every later value lands in the
         * wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.billEntId);
            dest.writeLong(this.contractId);
            dest.writeInt(this.type);
            dest.writeString(this.contractNo);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeLong(this.totalAmount);
            dest.writeLong(this.orderNum);
            dest.writeLong(this.orderNormalNum);
            dest.writeLong(this.orderRefundNum);
            // writeParcelable records the class name before the contents. A null typeObj is
            // written as null and read back as null, so getTypeObj can return null after the round
            // trip.
            dest.writeParcelable(this.typeObj, flags);
            // A null agreement list round-trips as null, and getContractAgreements then gives an
            // empty list.
            dest.writeTypedList(this.contractAgreements);
        }

        protected DataBean(Parcel in) {
            this.billEntId = in.readLong();
            this.contractId = in.readLong();
            this.type = in.readInt();
            this.contractNo = in.readString();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.totalAmount = in.readLong();
            this.orderNum = in.readLong();
            this.orderNormalNum = in.readLong();
            this.orderRefundNum = in.readLong();
            // The class loader of TypeObjBean lets readParcelable find the class named in the
            // Parcel.
            this.typeObj = in.readParcelable(TypeObjBean.class.getClassLoader());
            // Each agreement is rebuilt through AgreementBean.CREATOR, which in turn rebuilds its
            // areas and devices.
            this.contractAgreements = in.createTypedArrayList(AgreementBean.CREATOR);
        }

        /**
         * Android looks up this static field by the name CREATOR when unparcelling a row, so it
         * must stay public, static and final under that name.
         */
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

    /**
     * The kind of a bill row and its display text.
     */
    public static class TypeObjBean implements Parcelable {

        /**
         * value is the numeric kind and text its display label; they are written and read in that
         * order.
         */
        private int value;
        private String text;

        public TypeObjBean() {
        }

        public int getValue() {
            return value;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.value);
            dest.writeString(this.text);
        }

        protected TypeObjBean(Parcel in) {
            this.value = in.readInt();
            this.text = in.readString();
        }

        public static final Creator<TypeObjBean> CREATOR = new Creator<TypeObjBean>() {
            @Override
            public TypeObjBean createFromParcel(Parcel source) {
                return new TypeObjBean(source);
            }

            @Override
            public TypeObjBean[] newArray(int size) {
                return new TypeObjBean[size];
            }
        };
    }

    /**
     * One agreement of a contract: the granted areas and device types.
     */
    public static class AgreementBean implements Parcelable {

        /**
         * Declared as List, but a Parcel rebuilds it as the ArrayList that createTypedArrayList
         * returns.
         */
        private List<AreaBean> grantAreas;
        private List<BillDeviceBean> grantDevices;

        public AgreementBean() {
        }

        public List<AreaBean> getGrantAreas() {
            return grantAreas == null ? new ArrayList<AreaBean>() : grantAreas;
        }

        /**
         * As with grantAreas, a null field gives a fresh empty list that is not stored back.
         */
        public List<BillDeviceBean> getGrantDevices() {
            return grantDevices == null ? new ArrayList<BillDeviceBean>() : grantDevices;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Areas are written before devices and read in the same order; swapping either side
            // would hand area data to the device creator.
            dest.writeTypedList(this.grantAreas);
            dest.writeTypedList(this.grantDevices);
        }

        protected AgreementBean(Parcel in) {
            // AreaBean comes from the model package and must expose a CREATOR for this call.
            this.grantAreas = in.createTypedArrayList(AreaBean.CREATOR);
            this.grantDevices = in.createTypedArrayList(BillDeviceBean.CREATOR);
        }

        public static final Creator<AgreementBean> CREATOR = new Creator<AgreementBean>() {
            @Override
            public AgreementBean createFromParcel(Parcel source) {
                return new AgreementBean(source);
            }

            @Override
            public AgreementBean[] newArray(int size) {
                return new AgreementBean[size];
            }
        };
    }
}
