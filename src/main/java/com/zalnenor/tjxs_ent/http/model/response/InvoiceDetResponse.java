package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;

/**
 * 发票详情. status 21 means issued; qrCodeUrl then links the invoice.
 */
public class InvoiceDetResponse {

    private int status;
    private String qrCodeUrl;
    private long amount;
    private InfoBean info;
    private ArrayList<InvoiceOrderChooseBean> items;

    public int getStatus() {
        return status;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl == null ? "" : qrCodeUrl;
    }

    public long getAmount() {
        return amount;
    }

    public InfoBean getInfo() {
        return info;
    }

    public ArrayList<InvoiceOrderChooseBean> getItems() {
        return items;
    }

    /**
     * The invoice details, in the same shape as InvoiceLatestMsg.
     */
    public static class InfoBean extends InvoiceLatestMsg {
    }
}
