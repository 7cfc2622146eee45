/*
 * Models one order as a deep Parcelable tree: scalar fields and flags, plus nested beans for
 * address, map point, user, remark, operation buttons, fee groups, items and device types.
 * writeToParcel writes every field raw and the Parcel constructor reads them back in the same
 * order; each nested object is written by its own writeToParcel and rebuilt through its CREATOR or
 * class loader. Getters turn null strings into "" and null lists into fresh empty lists, while
 * nested single objects and projectId are returned as they are and may be null. There are no
 * setters, so values are only filled from outside.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs_ent.model.OrderDeviceTypeWrapperBean;
import com.zalnenor.tjxs_ent.model.OrderItemsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One order as the order list, the order detail and the release preview show it. Parcelable, so it
 * travels in Intent extras (re-publish, cancel reasons) and inside ComplainOrderResponse.
 */
public class OrderBean implements Parcelable {

    /**
     * Times such as ctime and startWorkTime are raw longs; no formatting happens in this class.
     */
    private long orderNo;
    private long ctime; //下单时间
    private long startWorkTime; //期望上门时间
    private long amount; //订单金额(分)
    private String desc;
    private String customerOrderNo; //客户单号
    /**
     * A boxed Long so it can hold null; the parcel code therefore uses writeValue and readValue,
     * since writeLong cannot carry null.
     */
    private Long projectId; //所属项目, null when the order has none
    private String projectName;
    private long parentId; //设备类型的上级分类id
    private long deviceTypeId;
    private String deviceTypeName;
    private long deviceModelId;
    private String deviceModelName;
    private String oemPhone;
    private String vcode; //上门联系码
    private String engIdentityName; //工程师身份
    private boolean needCancelReason; //取消时是否需要填写原因
    private boolean showContactEngineer;
    private boolean orderServiceVisible; //是否显示维修列表
    private boolean traceVisible; //是否显示订单进度
    /**
     * Declared as ArrayList so writeStringList and createStringArrayList round-trip it directly;
     * RemarkBean.attach is a separate list.
     */
    private ArrayList<String> attach;
    /**
     * Reuses the nested type from ComplainsBean, so a change to that type's parcel code also
     * changes how this order parcels.
     */
    private ComplainsBean.StatusObjBean statusObj;
    private ComplainsBean complain; //null when the order has no complaint
    private AMapTipBean amapTip;
    private OrderAddressBean orderAddress;
    private UserOrderBean userOrder;
    private RemarkBean remark;
    private List<OpersBean> opers;
    private List<OrderItemsBean> orderItems;
    private List<OrderDeviceTypeWrapperBean> deviceTypeWrappers;
    /**
     * Each fee group carries its own list of fee lines, so an order's parcel nests two levels of
     * typed lists here.
     */
    private List<OrderFeeGroupsBean> orderFeeGroups;

    public OrderBean() {
    }

    public long getOrderNo() {
        return orderNo;
    }

    public long getCtime() {
        return ctime;
    }

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public long getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getCustomerOrderNo() {
        return customerOrderNo == null ? "" : customerOrderNo;
    }

    /**
     * Unlike the other getters this can return null. Unboxing it to long without a check throws
     * NullPointerException when the order has no project.
     */
    public Long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    public long getParentId() {
        return parentId;
    }

    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName == null ? "" : deviceTypeName;
    }

    public long getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceModelName() {
        return deviceModelName == null ? "" : deviceModelName;
    }

    public String getOemPhone() {
        return oemPhone == null ? "" : oemPhone;
    }

    public String getVcode() {
        return vcode == null ? "" : vcode;
    }

    public String getEngIdentityName() {
        return engIdentityName == null ? "" : engIdentityName;
    }

    /**
     * False unless the field was filled with true, as with every primitive boolean here.
     */
    public boolean getNeedCancelReason() {
        return needCancelReason;
    }

    public boolean getShowContactEngineer() {
        return showContactEngineer;
    }

    public boolean getOrderServiceVisible() {
        return orderServiceVisible;
    }

    public boolean isTraceVisible() {
        return traceVisible;
    }

    /**
     * The fallback list is created per call and never stored, so adding to it changes nothing in
     * the order; the same holds for every list getter in this class.
     */
    public ArrayList<String> getAttach() {
        return attach == null ? new ArrayList<String>() : attach;
    }

    /**
     * May return null; nested single objects get no empty fallback, unlike the lists.
     */
    public ComplainsBean.StatusObjBean getStatusObj() {
        return statusObj;
    }

    public ComplainsBean getComplain() {
        return complain;
    }

    /**
     * Null when no map point was filled, so reading getLat on the result needs a check first.
     */
    public AMapTipBean getAmapTip() {
        return amapTip;
    }

    /**
     * getOrderAddress, getUserOrder and getRemark also return null when their field is absent.
     */
    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public UserOrderBean getUserOrder() {
        return userOrder;
    }

    public RemarkBean getRemark() {
        return remark;
    }

    public List<OpersBean> getOpers() {
        return opers == null ? new ArrayList<OpersBean>() : opers;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems == null ? new ArrayList<OrderItemsBean>() : orderItems;
    }

    public List<OrderDeviceTypeWrapperBean> getDeviceTypeWrappers() {
        return deviceTypeWrappers == null ? new ArrayList<OrderDeviceTypeWrapperBean>() : deviceTypeWrappers;
    }

    public List<OrderFeeGroupsBean> getOrderFeeGroups() {
        return orderFeeGroups == null ? new ArrayList<OrderFeeGroupsBean>() : orderFeeGroups;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a matching read at the same position in the Parcel constructor.
        // Both must change together whenever fields are added, removed or reordered.
        dest.writeLong(this.orderNo);
        dest.writeLong(this.ctime);
        dest.writeLong(this.startWorkTime);
        dest.writeLong(this.amount);
        dest.writeString(this.desc);
        dest.writeString(this.customerOrderNo);
        // writeValue writes a type tag before the value, so a null projectId is kept as null
        // instead of failing.
        dest.writeValue(this.projectId);
        dest.writeString(this.projectName);
        dest.writeLong(this.parentId);
        dest.writeLong(this.deviceTypeId);
        dest.writeString(this.deviceTypeName);
        dest.writeLong(this.deviceModelId);
        dest.writeString(this.deviceModelName);
        dest.writeString(this.oemPhone);
        dest.writeString(this.vcode);
        dest.writeString(this.engIdentityName);
        // Each boolean goes out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.needCancelReason ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showContactEngineer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.orderServiceVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.traceVisible ? (byte) 1 : (byte) 0);
        // A null list is recorded as a null marker, so createStringArrayList in the reader returns
        // null again; getAttach then hides that as an empty list.
        dest.writeStringList(this.attach);
        // writeParcelable records each object's class name and writes a null marker for absent
        // objects, so a missing nested bean such as complain comes back as null.
        dest.writeParcelable(this.statusObj, flags);
        dest.writeParcelable(this.complain, flags);
        dest.writeParcelable(this.amapTip, flags);
        dest.writeParcelable(this.orderAddress, flags);
        dest.writeParcelable(this.userOrder, flags);
        dest.writeParcelable(this.remark, flags);
        // writeTypedList writes a length (or a null marker) and then each element without its
        // class name, so the reader must name the element type through its CREATOR.
        dest.writeTypedList(this.opers);
        dest.writeTypedList(this.orderItems);
        dest.writeTypedList(this.deviceTypeWrappers);
        dest.writeTypedList(this.orderFeeGroups);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. One read out of place makes
     * every later value come from the wrong bytes, for example a string read where a long was
     * written.
     */
    protected OrderBean(Parcel in) {
        this.orderNo = in.readLong();
        this.ctime = in.readLong();
        this.startWorkTime = in.readLong();
        this.amount = in.readLong();
        this.desc = in.readString();
        this.customerOrderNo = in.readString();
        // readValue returns Object, hence the cast to Long; it yields null when null was written.
        this.projectId = (Long) in.readValue(Long.class.getClassLoader());
        this.projectName = in.readString();
        this.parentId = in.readLong();
        this.deviceTypeId = in.readLong();
        this.deviceTypeName = in.readString();
        this.deviceModelId = in.readLong();
        this.deviceModelName = in.readString();
        this.oemPhone = in.readString();
        this.vcode = in.readString();
        this.engIdentityName = in.readString();
        this.needCancelReason = in.readByte() != 0;
        this.showContactEngineer = in.readByte() != 0;
        this.orderServiceVisible = in.readByte() != 0;
        this.traceVisible = in.readByte() != 0;
        this.attach = in.createStringArrayList();
        // Each nested bean is read with its own class's loader, so readParcelable can find that
        // class by the name written out above.
        this.statusObj = in.readParcelable(ComplainsBean.StatusObjBean.class.getClassLoader());
        this.complain = in.readParcelable(ComplainsBean.class.getClassLoader());
        this.amapTip = in.readParcelable(AMapTipBean.class.getClassLoader());
        this.orderAddress = in.readParcelable(OrderAddressBean.class.getClassLoader());
        this.userOrder = in.readParcelable(UserOrderBean.class.getClassLoader());
        this.remark = in.readParcelable(RemarkBean.class.getClassLoader());
        // createTypedArrayList builds each element through the given CREATOR and returns null when
        // null was written. The fields may therefore be null afterwards, while the getters still
        // return an empty list.
        this.opers = in.createTypedArrayList(OpersBean.CREATOR);
        this.orderItems = in.createTypedArrayList(OrderItemsBean.CREATOR);
        this.deviceTypeWrappers = in.createTypedArrayList(OrderDeviceTypeWrapperBean.CREATOR);
        this.orderFeeGroups = in.createTypedArrayList(OrderFeeGroupsBean.CREATOR);
    }

    /**
     * Android rebuilds OrderBean from a Parcel through this public static field; newArray serves
     * typed arrays of it.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    /**
     * One operation button of the order; bg 0 is the white button, any other value the red one.
     */
    public static class OpersBean implements Parcelable {

        private int oper;
        private String operName;
        private int bg;

        public OpersBean() {
        }

        public int getOper() {
            return oper;
        }

        public String getOperName() {
            return operName == null ? "" : operName;
        }

        public int getBg() {
            return bg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.oper);
            dest.writeString(this.operName);
            dest.writeInt(this.bg);
        }

        /**
         * Reads oper, operName and bg in the order they were written. Swapping the two int reads
         * would not fail at runtime; it would silently exchange their values.
         */
        protected OpersBean(Parcel in) {
            this.oper = in.readInt();
            this.operName = in.readString();
            this.bg = in.readInt();
        }

        /**
         * The outer OrderBean constructor passes this CREATOR to createTypedArrayList to rebuild
         * opers.
         */
        public static final Creator<OpersBean> CREATOR = new Creator<OpersBean>() {
            @Override
            public OpersBean createFromParcel(Parcel source) {
                return new OpersBean(source);
            }

            @Override
            public OpersBean[] newArray(int size) {
                return new OpersBean[size];
            }
        };
    }

    /**
     * The picked map address of the order with its on-site contact.
     */
    public static class AMapTipBean implements Parcelable {

        /**
         * Written and read as doubles; both are 0.0 when never filled.
         */
        private double lat;
        private double lng;
        private String name;
        private String address;
        private String adCode;
        private String district;
        private String detailAddress;
        private String contactName;
        private String contactPhone;

        public AMapTipBean() {
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        /**
         * Kept as text exactly as filled; nothing here parses it.
         */
        public String getAdCode() {
            return adCode == null ? "" : adCode;
        }

        public String getDistrict() {
            return district == null ? "" : district;
        }

        public String getDetailAddress() {
            return detailAddress == null ? "" : detailAddress;
        }

        public String getContactName() {
            return contactName == null ? "" : contactName;
        }

        public String getContactPhone() {
            return contactPhone == null ? "" : contactPhone;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeString(this.adCode);
            dest.writeString(this.district);
            dest.writeString(this.detailAddress);
            dest.writeString(this.contactName);
            dest.writeString(this.contactPhone);
        }

        /**
         * Reads the two doubles first, then seven strings, mirroring writeToParcel; a new field
         * must go at the same position in both.
         */
        protected AMapTipBean(Parcel in) {
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            this.name = in.readString();
            this.address = in.readString();
            this.adCode = in.readString();
            this.district = in.readString();
            this.detailAddress = in.readString();
            this.contactName = in.readString();
            this.contactPhone = in.readString();
        }

        public static final Creator<AMapTipBean> CREATOR = new Creator<AMapTipBean>() {
            @Override
            public AMapTipBean createFromParcel(Parcel source) {
                return new AMapTipBean(source);
            }

            @Override
            public AMapTipBean[] newArray(int size) {
                return new AMapTipBean[size];
            }
        };
    }

    /**
     * The order's service address and contact.
     */
    public static class OrderAddressBean implements Parcelable {

        /**
         * The address is held as province, city, county and detail parts; this class builds no
         * joined form.
         */
        private String name;
        private String phone;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String detailAddress;
        private String desc;

        public OrderAddressBean() {
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getProvinceName() {
            return provinceName == null ? "" : provinceName;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public String getCountyName() {
            return countyName == null ? "" : countyName;
        }

        public String getDetailAddress() {
            return detailAddress == null ? "" : detailAddress;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.provinceName);
            dest.writeString(this.cityName);
            dest.writeString(this.countyName);
            dest.writeString(this.detailAddress);
            dest.writeString(this.desc);
        }

        /**
         * Seven strings read in the order written. Because all are strings, a misordered read
         * would not fail; it would swap values such as name and phone.
         */
        protected OrderAddressBean(Parcel in) {
            this.name = in.readString();
            this.phone = in.readString();
            this.provinceName = in.readString();
            this.cityName = in.readString();
            this.countyName = in.readString();
            this.detailAddress = in.readString();
            this.desc = in.readString();
        }

        /**
         * readParcelable finds this field by reflection on the class named in the parcel, so it
         * must stay public, static, final and named CREATOR.
         */
        public static final Creator<OrderAddressBean> CREATOR = new Creator<OrderAddressBean>() {
            @Override
            public OrderAddressBean createFromParcel(Parcel source) {
                return new OrderAddressBean(source);
            }

            @Override
            public OrderAddressBean[] newArray(int size) {
                return new OrderAddressBean[size];
            }
        };
    }

    /**
     * The user who placed the order.
     */
    public static class UserOrderBean implements Parcelable {

        /**
         * Only the name is kept; a null name parcels as null and reads back through getName as "".
         */
        private String name;

        public UserOrderBean() {
        }

        public String getName() {
            return name == null ? "" : name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        protected UserOrderBean(Parcel in) {
            this.name = in.readString();
        }

        public static final Creator<UserOrderBean> CREATOR = new Creator<UserOrderBean>() {
            @Override
            public UserOrderBean createFromParcel(Parcel source) {
                return new UserOrderBean(source);
            }

            @Override
            public UserOrderBean[] newArray(int size) {
                return new UserOrderBean[size];
            }
        };
    }

    /**
     * The order remark: text and attached images.
     */
    public static class RemarkBean implements Parcelable {

        private String remark;
        /**
         * Separate from OrderBean.attach; each list is parcelled on its own.
         */
        private ArrayList<String> attach;

        public RemarkBean() {
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public ArrayList<String> getAttach() {
            return attach == null ? new ArrayList<String>() : attach;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.remark);
            // A null attach list is written as a null marker and comes back as null; getAttach
            // still returns an empty list.
            dest.writeStringList(this.attach);
        }

        protected RemarkBean(Parcel in) {
            this.remark = in.readString();
            this.attach = in.createStringArrayList();
        }

        public static final Creator<RemarkBean> CREATOR = new Creator<RemarkBean>() {
            @Override
            public RemarkBean createFromParcel(Parcel source) {
                return new RemarkBean(source);
            }

            @Override
            public RemarkBean[] newArray(int size) {
                return new RemarkBean[size];
            }
        };
    }

    /**
     * One settlement fee group of the order (e.g. service fees, part fees) with its fee lines.
     */
    public static class OrderFeeGroupsBean implements Parcelable {

        private String name;
        /**
         * Stored as given, not summed from fees here. For a group with lines of 100 and 250, the
         * group shows whatever amount was filled, not necessarily 350.
         */
        private long amount;
        private List<FeesBean> fees;

        public OrderFeeGroupsBean() {
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public long getAmount() {
            return amount;
        }

        public List<FeesBean> getFees() {
            return fees == null ? new ArrayList<FeesBean>() : fees;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeLong(this.amount);
            // Fee lines are parcelled inside the group, so each group's parcel nests one FeesBean
            // record per line.
            dest.writeTypedList(this.fees);
        }

        protected OrderFeeGroupsBean(Parcel in) {
            this.name = in.readString();
            this.amount = in.readLong();
            // Returns null if null was written; getFees then hides this as an empty list.
            this.fees = in.createTypedArrayList(FeesBean.CREATOR);
        }

        public static final Creator<OrderFeeGroupsBean> CREATOR = new Creator<OrderFeeGroupsBean>() {
            @Override
            public OrderFeeGroupsBean createFromParcel(Parcel source) {
                return new OrderFeeGroupsBean(source);
            }

            @Override
            public OrderFeeGroupsBean[] newArray(int size) {
                return new OrderFeeGroupsBean[size];
            }
        };

        /**
         * One fee line of a group.
         */
        public static class FeesBean implements Parcelable {

            private String name;
            /**
             * The amount of a single line, a raw long; no unit conversion happens in this class.
             */
            private long amount;

            public FeesBean() {
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public long getAmount() {
                return amount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeLong(this.amount);
            }

            /**
             * Reads name then amount, the order writeToParcel uses.
             */
            protected FeesBean(Parcel in) {
                this.name = in.readString();
                this.amount = in.readLong();
            }

            /**
             * OrderFeeGroupsBean passes this CREATOR when it rebuilds its fees list.
             */
            public static final Creator<FeesBean> CREATOR = new Creator<FeesBean>() {
                @Override
                public FeesBean createFromParcel(Parcel source) {
                    return new FeesBean(source);
                }

                @Override
                public FeesBean[] newArray(int size) {
                    return new FeesBean[size];
                }
            };
        }
    }
}
