/*
 * Describes one form field of a service and the choices under it, and carries the user's entry.
 * The structure is recursive: a ServiceAttrBean lists AttrValuesBean choices, and each choice
 * lists its own ServiceAttrBean sub attributes, so a whole tree is written and rebuilt through the
 * two CREATORs calling each other. setValue, setChecked and setDefValue are the only mutators.
 * They change the bean in place, so a tree passed through a Parcel carries the user's entries and
 * choices with it. Getters return "" or a new empty list in place of null, except getValueDef.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One attribute of a service. type: 11/12/31 single choice, 21/22 multiple choice, 32 several
 * inputs, 33 one input, 41 pictures. valueType: 1 whole number, 2 decimal, 3 text. valueAdd is the
 * step of the number view (0 shows a plain input); opType 11/12 sums and 21/22 multiplies the
 * inputs. value holds what the user entered (a JSON list of paths for pictures).
 */
public class ServiceAttrBean implements Parcelable {

    private long id;
    private String name;
    private int type;
    private int valueType;
    private int opType;
    private String format; //结果格式, parts separated by '#'
    private String placeholder;
    /**
     * valueAdd, valueMin and valueMax are primitives that read 0 when absent, so an absent bound
     * reads the same as a bound of 0.
     */
    private double valueAdd;
    private double valueMin;
    private double valueMax;
    private Double valueDef; //默认值, null when there is none
    private String value;
    /**
     * Declared as ArrayList so the ArrayList that createTypedArrayList returns can be assigned
     * without a cast.
     */
    private ArrayList<AttrValuesBean> attrValues;

    public ServiceAttrBean() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public int getValueType() {
        return valueType;
    }

    public int getOpType() {
        return opType;
    }

    public String getFormat() {
        return format == null ? "" : format;
    }

    public String getPlaceholder() {
        return placeholder == null ? "" : placeholder;
    }

    public double getValueAdd() {
        return valueAdd;
    }

    public double getValueMin() {
        return valueMin;
    }

    public double getValueMax() {
        return valueMax;
    }

    public Double getValueDef() {
        // Returns null when there is no default, so callers must check before unboxing; unboxing
        // null throws a NullPointerException.
        return valueDef;
    }

    public String getValue() {
        // Both null and "" come out as "", so an empty entry and no entry look the same to
        // callers.
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        // Accepts null as well; the Parcel keeps that null, and getValue then returns "".
        this.value = value;
    }

    public ArrayList<AttrValuesBean> getAttrValues() {
        // When attrValues is set, the real list comes back, so setChecked on its items changes
        // this bean. When it is null, a new empty list comes back and anything added to it is
        // lost.
        return attrValues == null ? new ArrayList<AttrValuesBean>() : attrValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.valueType);
        dest.writeInt(this.opType);
        dest.writeString(this.format);
        dest.writeString(this.placeholder);
        dest.writeDouble(this.valueAdd);
        dest.writeDouble(this.valueMin);
        dest.writeDouble(this.valueMax);
        // writeValue tags the value with its type and stores null as a null tag, so a missing
        // default survives the trip; writeDouble could not carry null.
        dest.writeValue(this.valueDef);
        dest.writeString(this.value);
        // Each choice is written through AttrValuesBean.writeToParcel, which in turn writes its
        // own sub attributes, so the Parcel grows with every level of the tree.
        dest.writeTypedList(this.attrValues);
    }

    /**
     * Fields are read in the exact order writeToParcel wrote them. A field added to one side and
     * not the other shifts every later read.
     */
    protected ServiceAttrBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.valueType = in.readInt();
        this.opType = in.readInt();
        this.format = in.readString();
        this.placeholder = in.readString();
        this.valueAdd = in.readDouble();
        this.valueMin = in.readDouble();
        this.valueMax = in.readDouble();
        // The cast holds because writeValue was given either a Double or null, and null casts
        // without error.
        this.valueDef = (Double) in.readValue(Double.class.getClassLoader());
        this.value = in.readString();
        this.attrValues = in.createTypedArrayList(AttrValuesBean.CREATOR);
    }

    public static final Creator<ServiceAttrBean> CREATOR = new Creator<ServiceAttrBean>() {
        @Override
        public ServiceAttrBean createFromParcel(Parcel source) {
            return new ServiceAttrBean(source);
        }

        @Override
        public ServiceAttrBean[] newArray(int size) {
            return new ServiceAttrBean[size];
        }
    };

    /**
     * One value of an attribute; attrs are the sub attributes shown when it is chosen.
     */
    public static class AttrValuesBean implements Parcelable {

        private long id;
        private String name;
        private String unitName;
        private String placeholder;
        private String defValue;
        /**
         * Whether this choice is selected; false until setChecked or the parsed data sets it.
         */
        private boolean checked;
        private ArrayList<ServiceAttrBean> attrs;

        public AttrValuesBean() {
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getUnitName() {
            return unitName == null ? "" : unitName;
        }

        public String getPlaceholder() {
            return placeholder == null ? "" : placeholder;
        }

        public String getDefValue() {
            return defValue == null ? "" : defValue;
        }

        /**
         * Changes the default of this choice in place, and writeToParcel copies the new value.
         */
        public void setDefValue(String defValue) {
            this.defValue = defValue;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public ArrayList<ServiceAttrBean> getAttrs() {
            return attrs == null ? new ArrayList<ServiceAttrBean>() : attrs;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.unitName);
            dest.writeString(this.placeholder);
            dest.writeString(this.defValue);
            // Stored as one byte, 1 for true and 0 for false, and read back as true for any
            // non-zero byte.
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.attrs);
        }

        protected AttrValuesBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.unitName = in.readString();
            this.placeholder = in.readString();
            this.defValue = in.readString();
            this.checked = in.readByte() != 0;
            // Recurses into ServiceAttrBean.CREATOR for each sub attribute. A null list written as
            // -1 comes back as null, and getAttrs turns that into a new empty list.
            this.attrs = in.createTypedArrayList(ServiceAttrBean.CREATOR);
        }

        public static final Creator<AttrValuesBean> CREATOR = new Creator<AttrValuesBean>() {
            @Override
            public AttrValuesBean createFromParcel(Parcel source) {
                return new AttrValuesBean(source);
            }

            @Override
            public AttrValuesBean[] newArray(int size) {
                return new AttrValuesBean[size];
            }
        };
    }
}
