/*
 * Pairs an order with a list of appeal content entries and lets the pair travel between Android
 * components as a Parcelable. Both nested types supply their own parcel logic.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ComplainOrderResponse implements Parcelable {


    private OrderBean order;
    private ArrayList<AppealContentsBean> contents;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so edits to it are dropped; a
     * non-null stored list is returned directly.
     */
    public ArrayList<AppealContentsBean> getContents() {
        return contents == null ? new ArrayList<AppealContentsBean>() : contents;
    }

    public void setContents(ArrayList<AppealContentsBean> contents) {
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * order is written first and contents second, and the Parcel constructor must read them in
     * that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.order, flags);
        dest.writeTypedList(this.contents);
    }

    public ComplainOrderResponse() {
    }

    protected ComplainOrderResponse(Parcel in) {
        // OrderBean's class loader lets the framework resolve its CREATOR; if null was written,
        // getOrder returns null afterwards.
        this.order = in.readParcelable(OrderBean.class.getClassLoader());
        this.contents = in.createTypedArrayList(AppealContentsBean.CREATOR);
    }

    public static final Creator<ComplainOrderResponse> CREATOR = new Creator<ComplainOrderResponse>() {
        @Override
        public ComplainOrderResponse createFromParcel(Parcel source) {
            return new ComplainOrderResponse(source);
        }

        @Override
        public ComplainOrderResponse[] newArray(int size) {
            return new ComplainOrderResponse[size];
        }
    };
}
