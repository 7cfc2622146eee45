/*
 * Holds one comment record for an order: three int scores named atti, resp and tech, a creation
 * time, a text description, an engrUid and the order number.
 */
package com.zalnenor.tjxs_ent.http.model.response;

public class CommentViewResponse {

    /**
     * The int and long fields have no null state; a missing value reads as 0.
     */
    private int atti;
    private long ctime;
    private String desc;
    private long engrUid;
    private long orderNo;
    private int resp;
    private int tech;

    public CommentViewResponse() {
    }

    public int getAtti() {
        return atti;
    }

    public void setAtti(int atti) {
        this.atti = atti;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * desc is the only getter here that maps null to "".
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getEngrUid() {
        return engrUid;
    }

    public void setEngrUid(long engrUid) {
        this.engrUid = engrUid;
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
}
