/*
 * Holder for one month's account figures. Each figure is a long with its own getter and setter,
 * and no checks or derived values.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * 企业主账户首页财务按月统计
 */

public class MonthDetailEvent {

    /**
     * The code fixes no unit for these amounts, and any field never set reads as 0.
     */
    private long costAmount;//本月消费
    private long returnAmount;//返现奖励金
    private long verifyAmount;//结算金
    private long unverifyAmount;//未结算
    /**
     * The inline note marks this as the account balance, whatever the field name suggests.
     */
    private long totalContractAmount;//账户余额

    public long getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(long costAmount) {
        this.costAmount = costAmount;
    }

    public long getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(long returnAmount) {
        this.returnAmount = returnAmount;
    }

    public long getVerifyAmount() {
        return verifyAmount;
    }

    public void setVerifyAmount(long verifyAmount) {
        this.verifyAmount = verifyAmount;
    }

    public long getUnverifyAmount() {
        return unverifyAmount;
    }

    public void setUnverifyAmount(long unverifyAmount) {
        this.unverifyAmount = unverifyAmount;
    }

    public long getTotalContractAmount() {
        return totalContractAmount;
    }

    public void setTotalContractAmount(long totalContractAmount) {
        this.totalContractAmount = totalContractAmount;
    }
}
