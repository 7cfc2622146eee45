/*
 * Gathers the data for one order device: category, device type and model ids with names, and a
 * fault description. It also holds the contact phone, attachments, chosen and available service
 * items, model images, customer order number, logistics data, tools, an audio clip with its
 * duration and a shipping address. It travels as a Parcelable whose writeToParcel and Parcel
 * constructor share one fixed field order, different from the declaration order. Getters never
 * return null: strings fall back to an empty string and lists to a new empty list.
 */
package com.zalnenor.tjxs_ent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderDeviceTypeWrapperBean implements Parcelable {

    /**
     * 品类id
     */
    private long categoryId;
    /**
     * 设备信息
     */
    private String deviceTypeName;
    private long deviceTypeId;
    /**
     * 设备品牌型号
     */
    private String deviceModelName;
    private long deviceModelId;
    /**
     * 故障描述（用户输入）
     */
    private String desc;
    /**
     * 联系人电话
     */
    private String oemPhone;
    /**
     * 附件
     */
    private ArrayList<String> attach;
    /**
     * 选定的服务信息列表
     */
    private List<OrderItemsBean> items;

    /**
     * 进入该页面，所有的服务信息
     */
    private List<OrderItemsBean> orderItems;

    /**
     * 设备品牌型号图片信息
     * */
    private ArrayList<String> entDeviceModelImgs;
    /**
     * 品类名称
     */
    private String categoryName;
    /**
     * 客户订单号
     */
    private String customerOrderNo;
    /**
     * 物流信息中文名
     */
    private String logisticBrandName;
    /**
     * 物流信息代码
     */
    private String logisticBrandCode;
    /**
     * 物流订单号
     */
    private String logisticCode;
    /**
     * 携带工具
     * */
    private String carryTools;
    /**
     * 语音
     * */
    private String audio;
    /**
     * 语音时长
     * */
    private int audioDuration;
    /**
     * 收货地址
     * */
    private String shippingAddress;

    /**
     * Returns a new empty list when unset, so adding to the result changes nothing. The same holds
     * for orderItems, attach and entDeviceModelImgs.
     */
    public List<OrderItemsBean> getItems() {
        return items==null?new ArrayList<>():items;
    }

    public void setItems(List<OrderItemsBean> items) {
        this.items = items;
    }

    /**
     * Ids are plain longs with no check; an unset id reads as 0.
     */
    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }
    public long getDeviceTypeId() {
        return deviceTypeId;
    }
    public long getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(long deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName==null?"":categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCustomerOrderNo() {
        return customerOrderNo==null?"":customerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
    }

    public String getDesc() {
        return desc==null?"":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeviceTypeName() {
        return deviceTypeName==null?"":deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getLogisticBrandName() {
        return logisticBrandName==null?"":logisticBrandName;
    }

    public void setLogisticBrandName(String logisticBrandName) {
        this.logisticBrandName = logisticBrandName;
    }

    public String getLogisticCode() {
        return logisticCode==null?"":logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getOemPhone() {
        return oemPhone==null?"":oemPhone;
    }

    public void setOemPhone(String oemPhone) {
        this.oemPhone = oemPhone;
    }

    public ArrayList<String> getAttach() {
        return attach==null?new ArrayList<>():attach;
    }

    public void setAttach(ArrayList<String> attach) {
        this.attach = attach;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems==null?new ArrayList<>():orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public String getDeviceModelName() {
        return deviceModelName==null?"":deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public ArrayList<String> getEntDeviceModelImgs() {
        return entDeviceModelImgs==null?new ArrayList<>():entDeviceModelImgs;
    }

    public void setEntDeviceModelImgs(ArrayList<String> entDeviceModelImgs) {
        this.entDeviceModelImgs = entDeviceModelImgs;
    }

    public String getCarryTools() {
        return carryTools==null?"":carryTools;
    }

    public void setCarryTools(String carryTools) {
        this.carryTools = carryTools;
    }

    public String getAudio() {
        return audio==null?"":audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * The duration is a plain int with no unit fixed here; it reads 0 until set.
     */
    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getLogisticBrandCode() {
        return logisticBrandCode==null?"":logisticBrandCode;
    }

    public void setLogisticBrandCode(String logisticBrandCode) {
        this.logisticBrandCode = logisticBrandCode;
    }

    public String getShippingAddress() {
        return shippingAddress==null?"":shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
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
        // Write order: categoryId, categoryName, customerOrderNo, desc, device type id and name,
        // device model id and name, three logistic strings, shippingAddress, oemPhone, attach,
        // items, orderItems, model images, carryTools, audio, audioDuration. The Parcel
        // constructor must read in exactly this order.
        dest.writeLong(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.customerOrderNo);
        dest.writeString(this.desc);
        dest.writeLong(this.deviceTypeId);
        dest.writeString(this.deviceTypeName);
        dest.writeLong(this.deviceModelId);
        dest.writeString(this.deviceModelName);
        dest.writeString(this.logisticBrandCode);
        dest.writeString(this.logisticBrandName);
        dest.writeString(this.logisticCode);
        dest.writeString(this.shippingAddress);
        dest.writeString(this.oemPhone);
        // String lists use writeStringList and are read back with createStringArrayList, which
        // yields new ArrayList instances.
        dest.writeStringList(this.attach);
        // Both service-item lists go through OrderItemsBean's own writeToParcel, so that class's
        // field order must also stay in step with its reader.
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.orderItems);
        dest.writeStringList(this.entDeviceModelImgs);
        dest.writeString(this.carryTools);
        dest.writeString(this.audio);
        // audioDuration is the only int and goes last; a reader that skips or adds a field before
        // it gets a wrong value here.
        dest.writeInt(this.audioDuration);
    }

    /**
     * Leaves every field at its default until set: ids and the duration 0, strings and lists null.
     */
    public OrderDeviceTypeWrapperBean() {
    }

    protected OrderDeviceTypeWrapperBean(Parcel in) {
        // Mirrors writeToParcel line for line. A new field needs the same position on both sides,
        // or every later value shifts.
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        this.customerOrderNo = in.readString();
        this.desc = in.readString();
        this.deviceTypeId = in.readLong();
        this.deviceTypeName = in.readString();
        this.deviceModelId = in.readLong();
        this.deviceModelName = in.readString();
        this.logisticBrandCode = in.readString();
        this.logisticBrandName = in.readString();
        this.logisticCode = in.readString();
        this.shippingAddress = in.readString();
        this.oemPhone = in.readString();
        this.attach = in.createStringArrayList();
        // OrderItemsBean.CREATOR rebuilds each element as a new instance. An item present in both
        // lists therefore comes back as two separate objects.
        this.items = in.createTypedArrayList(OrderItemsBean.CREATOR);
        this.orderItems = in.createTypedArrayList(OrderItemsBean.CREATOR);
        this.entDeviceModelImgs = in.createStringArrayList();
        this.carryTools = in.readString();
        this.audio = in.readString();
        this.audioDuration = in.readInt();
    }

    /**
     * Used by the platform to recreate the bean from a Parcel and to size arrays of it.
     */
    public static final Creator<OrderDeviceTypeWrapperBean> CREATOR = new Creator<OrderDeviceTypeWrapperBean>() {
        @Override
        public OrderDeviceTypeWrapperBean createFromParcel(Parcel source) {
            return new OrderDeviceTypeWrapperBean(source);
        }

        @Override
        public OrderDeviceTypeWrapperBean[] newArray(int size) {
            return new OrderDeviceTypeWrapperBean[size];
        }
    };
}
