/*
 * Holds the complaint number returned after a complaint is submitted; it reads 0 if never set.
 */
package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 企业端新增申诉
 */
public class ComplainSubmitResponse {

    private long complainNo;

    public long getComplainNo() {
        return complainNo;
    }

    public void setComplainNo(long complainNo) {
        this.complainNo = complainNo;
    }
}
