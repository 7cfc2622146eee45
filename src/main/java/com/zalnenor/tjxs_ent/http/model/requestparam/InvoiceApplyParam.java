package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;
import com.zalnenor.tjxs_ent.http.model.response.InvoiceLatestMsg;

import java.util.List;

/**
 * 发票申请: the invoice details and the orders it covers.
 */
public class InvoiceApplyParam extends BaseParam {

    private InfoBean info;
    private List<ItemsBean> items;

    public InvoiceApplyParam() {
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * The invoice details, in the same shape as the latest ones the server keeps
     * (InvoiceLatestMsg).
     */
    public static class InfoBean extends InvoiceLatestMsg {
    }

    /**
     * One order to invoice; only its number is sent.
     */
    public static class ItemsBean {

        private long orderNo;

        public ItemsBean() {
        }

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }
    }
}
