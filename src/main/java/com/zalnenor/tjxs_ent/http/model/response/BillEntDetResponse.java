/*
 * Plain holder for an enterprise's billing details: account, id, name, type name, user avatar and
 * name, an order count and two amounts. It has no logic beyond null handling in the String
 * getters.
 */
package com.zalnenor.tjxs_ent.http.model.response;

public class BillEntDetResponse {

    private String account;
    private long eid;
    private String entName;
    private String entTypeName;
    private String entUserAvatar;
    private String entUserName;
    /**
     * orderNum and the two amounts are boxed types, so an absent value stays null rather than
     * becoming 0, and their getters pass that null through.
     */
    private Integer orderNum;
    private Long totalAmount;
    private Long unpaidTotalAmount;

    /**
     * String getters return "" for null; eid is primitive and reads 0 when never set.
     */
    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public String getEntName() {
        return entName == null ? "" : entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntTypeName() {
        return entTypeName == null ? "" : entTypeName;
    }

    public void setEntTypeName(String entTypeName) {
        this.entTypeName = entTypeName;
    }

    public String getEntUserAvatar() {
        return entUserAvatar == null ? "" : entUserAvatar;
    }

    public void setEntUserAvatar(String entUserAvatar) {
        this.entUserAvatar = entUserAvatar;
    }

    public String getEntUserName() {
        return entUserName == null ? "" : entUserName;
    }

    public void setEntUserName(String entUserName) {
        this.entUserName = entUserName;
    }

    /**
     * Assigning this to an int unboxes it and throws NullPointerException when the value is null.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getUnpaidTotalAmount() {
        return unpaidTotalAmount;
    }

    public void setUnpaidTotalAmount(Long unpaidTotalAmount) {
        this.unpaidTotalAmount = unpaidTotalAmount;
    }
}
