/*
 * Holds invoice header details as a mutable bean. Setters store values exactly as given, including
 * null, and getters turn null into "", so a field that was never set reads as empty. The public
 * no-argument constructor lets an empty instance be built and then filled field by field.
 */
package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 最近一次的开票信息; the apply screen also keeps its draft in this shape.
 */
public class InvoiceLatestMsg {

    private String title; //公司或个人名称
    private String taxNo;
    private String bank;
    private String bankNo;
    private String address;
    private String phone;
    private String email;

    public InvoiceLatestMsg() {
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * No trimming or checking happens here; a title set to null reads back as "" from getTitle.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxNo() {
        return taxNo == null ? "" : taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getBank() {
        return bank == null ? "" : bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankNo() {
        return bankNo == null ? "" : bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
