/*
 * Wraps one OrderBean so it can be passed in a Parcel. writeToParcel stores the order as a nested
 * Parcelable, and the Parcel constructor, reached through CREATOR, reads it back with the class
 * loader of OrderBean. getOrder returns null when no order was set or read.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单详情 / 下单预览. Parcelable, so the preview can travel to OrderPreviewActivity.
 */
public class OrderDetResponse implements Parcelable {

    private OrderBean order;

    public OrderDetResponse() {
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
        dest.writeParcelable(this.order, flags);
    }

    protected OrderDetResponse(Parcel in) {
        // Must mirror writeToParcel exactly: one nested Parcelable and nothing else.
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
    }

    public static final Creator<OrderDetResponse> CREATOR = new Creator<OrderDetResponse>() {
        @Override
        public OrderDetResponse createFromParcel(Parcel source) {
            return new OrderDetResponse(source);
        }

        @Override
        public OrderDetResponse[] newArray(int size) {
            return new OrderDetResponse[size];
        }
    };
}
