package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

import java.util.List;

/**
 * 订单取消. cancelReason stays null (and is left out of the JSON) when no reason is given.
 */
public class OrderCancelParam extends BaseParam {

    private long orderNo;
    private CancelReason cancelReason;

    public OrderCancelParam() {
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setCancelReason(CancelReason cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * The free text and the chosen cancel tags.
     */
    public static class CancelReason {

        private String desc;
        private List<CancelTags> cancelTags;

        public CancelReason() {
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setCancelTags(List<CancelTags> cancelTags) {
            this.cancelTags = cancelTags;
        }
    }

    /**
     * One chosen cancel tag, copied from OrderCancelTagResponse.TagsBean.
     */
    public static class CancelTags {

        private long id;
        private String name;

        public CancelTags(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
