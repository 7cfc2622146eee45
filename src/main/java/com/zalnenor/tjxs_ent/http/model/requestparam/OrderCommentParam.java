/*
 * An order comment request that carries an order number, three integer scores named resp, tech and
 * atti, a free-text description, and the inherited user ids.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

public class OrderCommentParam extends BaseParam {

    private long orderNo;
    private int resp;
    private int tech;
    private int atti;
    private String desc;

    /**
     * The scores are stored exactly as given, with no range check, so callers must supply values
     * the receiver accepts.
     */
    public OrderCommentParam(long orderNo, int resp, int tech, int atti, String desc) {
        this.orderNo = orderNo;
        this.resp = resp;
        this.tech = tech;
        this.atti = atti;
        this.desc = desc;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public int getResp() {
        return resp;
    }

    public void setResp(int resp) {
        this.resp = resp;
    }

    public int getTech() {
        return tech;
    }

    public void setTech(int tech) {
        this.tech = tech;
    }

    public int getAtti() {
        return atti;
    }

    public void setAtti(int atti) {
        this.atti = atti;
    }

    public String getDesc() {
        // A null description reads back as an empty string; setDesc(null) is still allowed.
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
