/*
 * A parcelable holder for one order-item attribute and its list of attribute values, so the pair
 * can be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. The nested value list is written with writeTypedList
 * and rebuilt through the nested type's own CREATOR. String and list getters return empty values
 * in place of null, while the fields themselves may hold null.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAttrBuildVo implements Parcelable{
    private long attrId;
    private String attrName;
    private String value;
    private int valueType;
    private int type;
    private String format;
    private int opType;
    private List<OrderItemAttrValueBuildVo> attrValues;

    public String getFormat() {
        return format == null ? "" : format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public long getAttrId() {
        return attrId;
    }

    public void setAttrId(long attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName == null ? "" : attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public List<OrderItemAttrValueBuildVo> getAttrValues() {
        // When attrValues is null, this returns a new empty list that is not stored, so adding to
        // it changes nothing here; use setAttrValues to attach a list.
        return attrValues == null ? new ArrayList<OrderItemAttrValueBuildVo>() : attrValues;
    }

    public void setAttrValues(List<OrderItemAttrValueBuildVo> attrValues) {
        this.attrValues = attrValues;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.attrId);
        dest.writeString(this.attrName);
        dest.writeString(this.value);
        dest.writeInt(this.valueType);
        dest.writeInt(this.type);
        dest.writeString(this.format);
        dest.writeInt(this.opType);
        // A null list is written as a marker, and createTypedArrayList turns that marker back into
        // null on read.
        dest.writeTypedList(this.attrValues);
    }

    public OrderItemAttrBuildVo() {
    }

    /**
     * Used by CREATOR; it must read the values in the order writeToParcel wrote them, or the
     * fields are silently misassigned.
     */
    protected OrderItemAttrBuildVo(Parcel in) {
        this.attrId = in.readLong();
        this.attrName = in.readString();
        this.value = in.readString();
        this.valueType = in.readInt();
        this.type = in.readInt();
        this.format = in.readString();
        this.opType = in.readInt();
        this.attrValues = in.createTypedArrayList(OrderItemAttrValueBuildVo.CREATOR);
    }

    /**
     * The static Creator that the Parcelable machinery uses to rebuild single instances and arrays
     * of this class.
     */
    public static final Creator<OrderItemAttrBuildVo> CREATOR = new Creator<OrderItemAttrBuildVo>() {
        @Override
        public OrderItemAttrBuildVo createFromParcel(Parcel source) {
            return new OrderItemAttrBuildVo(source);
        }

        @Override
        public OrderItemAttrBuildVo[] newArray(int size) {
            return new OrderItemAttrBuildVo[size];
        }
    };

    /**
     * One value of an attribute: an id, a name, a value and a unit name, parcelled as long,
     * string, string, string.
     */
    public static class OrderItemAttrValueBuildVo implements Parcelable{

        private long attrValueId;
        private String attrValueName;
        private String value;
        private String unitName;

        public long getAttrValueId() {
            return attrValueId;
        }

        public void setAttrValueId(long attrValueId) {
            this.attrValueId = attrValueId;
        }

        public String getAttrValueName() {
            return attrValueName == null ? "" : attrValueName;
        }

        public void setAttrValueName(String attrValueName) {
            this.attrValueName = attrValueName;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUnitName() {
            return unitName == null ? "" : unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public OrderItemAttrValueBuildVo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These four writes must match the four reads in the Parcel constructor below, one for
            // one and in the same order.
            dest.writeLong(this.attrValueId);
            dest.writeString(this.attrValueName);
            dest.writeString(this.value);
            dest.writeString(this.unitName);
        }

        protected OrderItemAttrValueBuildVo(Parcel in) {
            this.attrValueId = in.readLong();
            this.attrValueName = in.readString();
            this.value = in.readString();
            this.unitName = in.readString();
        }

        /**
         * The outer class's Parcel constructor passes this Creator to createTypedArrayList to
         * rebuild attrValues.
         */
        public static final Creator<OrderItemAttrValueBuildVo> CREATOR = new Creator<OrderItemAttrValueBuildVo>() {
            @Override
            public OrderItemAttrValueBuildVo createFromParcel(Parcel source) {
                return new OrderItemAttrValueBuildVo(source);
            }

            @Override
            public OrderItemAttrValueBuildVo[] newArray(int size) {
                return new OrderItemAttrValueBuildVo[size];
            }
        };
    }
}
