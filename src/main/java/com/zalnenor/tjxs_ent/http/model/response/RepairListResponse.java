/*
 * Groups an order's service records: a ServiceBean that names the service and the device type, and
 * the ItemsBean records under it. Only ServiceBean is Parcelable, so it alone can be handed to
 * other screens. Its orderNo is filled by a setter and written to the Parcel with the other
 * fields, so a value set before passing survives the trip. ItemsBean carries the id, name,
 * pageType and serviceTemplateId that decide which record screen opens. getService can return
 * null, while getItems returns a new empty list.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of an order's service records: the service and its record items.
 */
public class RepairListResponse {

    private ServiceBean service;
    private List<ItemsBean> items;

    public ServiceBean getService() {
        return service;
    }

    public List<ItemsBean> getItems() {
        return items == null ? new ArrayList<ItemsBean>() : items;
    }

    /**
     * The service of a group. Parcelable, so it travels to the record screens; orderNo is set by
     * RepairListActivity before it is passed on.
     */
    public static class ServiceBean implements Parcelable {

        private long serviceId;
        private String serviceName;
        private String deviceTypeName;
        private long orderNo;

        public ServiceBean() {
        }

        public long getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName == null ? "" : serviceName;
        }

        public String getDeviceTypeName() {
            return deviceTypeName == null ? "" : deviceTypeName;
        }

        public long getOrderNo() {
            return orderNo;
        }

        /**
         * Must be called before the bean is written to a Parcel, because writeToParcel copies
         * whatever value is current at that moment.
         */
        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The writing order is serviceId, serviceName, deviceTypeName, orderNo. The Parcel
            // constructor reads in the same order, so both must change together.
            dest.writeLong(this.serviceId);
            dest.writeString(this.serviceName);
            dest.writeString(this.deviceTypeName);
            dest.writeLong(this.orderNo);
        }

        /**
         * Strings come back as null when null was written, and the getters turn them into "".
         */
        protected ServiceBean(Parcel in) {
            this.serviceId = in.readLong();
            this.serviceName = in.readString();
            this.deviceTypeName = in.readString();
            this.orderNo = in.readLong();
        }

        public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
            @Override
            public ServiceBean createFromParcel(Parcel source) {
                return new ServiceBean(source);
            }

            @Override
            public ServiceBean[] newArray(int size) {
                return new ServiceBean[size];
            }
        };
    }

    /**
     * One record of a service. pageType 1 opens the editable record; otherwise serviceTemplateId
     * picks the read-only screen.
     */
    public static class ItemsBean {

        private long id;
        private String name;
        private int pageType;
        /**
         * Like pageType, it stays 0 when the data did not send it.
         */
        private int serviceTemplateId;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getPageType() {
            return pageType;
        }

        public int getServiceTemplateId() {
            return serviceTemplateId;
        }
    }
}
