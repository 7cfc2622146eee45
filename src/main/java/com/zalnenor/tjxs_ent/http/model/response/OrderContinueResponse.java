/*
 * Carries an order and the pay ways allowed for it between screens through a Parcel. The outer
 * response writes its single OrderBean as a nested Parcelable, OrderBean writes its two numbers
 * and then its list of PaywaysBean, and each pay way writes one string. Every reading constructor
 * must read fields in exactly the order its writeToParcel wrote them. Text and list getters return
 * "" or a new empty list in place of null, but getOrder can return null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单 / 继续下单: the order number, amount and the pay ways it can be paid with.
 */
public class OrderContinueResponse implements Parcelable {

    private OrderBean order;

    public OrderContinueResponse() {
    }

    public OrderBean getOrder() {
        return order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name ahead of the contents, and a null order is
        // written as a null marker, so it reads back as null.
        dest.writeParcelable(this.order, flags);
    }

    protected OrderContinueResponse(Parcel in) {
        // The class loader of OrderBean is passed so the class name stored by writeParcelable can
        // be resolved when the object is rebuilt.
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
    }

    public static final Creator<OrderContinueResponse> CREATOR = new Creator<OrderContinueResponse>() {
        @Override
        public OrderContinueResponse createFromParcel(Parcel source) {
            return new OrderContinueResponse(source);
        }

        @Override
        public OrderContinueResponse[] newArray(int size) {
            return new OrderContinueResponse[size];
        }
    };

    /**
     * The order as the pay screen needs it.
     */
    public static class OrderBean implements Parcelable {

        private long orderNo;
        private long amount;
        private List<PaywaysBean> payways;

        public OrderBean() {
        }

        public long getOrderNo() {
            return orderNo;
        }

        public long getAmount() {
            return amount;
        }

        public List<PaywaysBean> getPayways() {
            // When payways is null, the empty list returned is a new object on each call, so
            // adding to it does not change this bean.
            return payways == null ? new ArrayList<PaywaysBean>() : payways;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.orderNo);
            dest.writeLong(this.amount);
            // writeTypedList stores the size and then each item through its own writeToParcel; a
            // null list is stored as a size of -1.
            dest.writeTypedList(this.payways);
        }

        protected OrderBean(Parcel in) {
            this.orderNo = in.readLong();
            this.amount = in.readLong();
            // createTypedArrayList rebuilds each item with PaywaysBean.CREATOR and gives null for
            // the -1 size, which getPayways then turns into an empty list.
            this.payways = in.createTypedArrayList(PaywaysBean.CREATOR);
        }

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
         * One pay way: KXD_CREDIT, ALIPAY_APP or WX_APP.
         */
        public static class PaywaysBean implements Parcelable {

            private String payway;

            public PaywaysBean() {
            }

            public String getPayway() {
                return payway == null ? "" : payway;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.payway);
            }

            protected PaywaysBean(Parcel in) {
                this.payway = in.readString();
            }

            public static final Creator<PaywaysBean> CREATOR = new Creator<PaywaysBean>() {
                @Override
                public PaywaysBean createFromParcel(Parcel source) {
                    return new PaywaysBean(source);
                }

                @Override
                public PaywaysBean[] newArray(int size) {
                    return new PaywaysBean[size];
                }
            };
        }
    }
}
