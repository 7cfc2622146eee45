/*
 * Request body for the credit balance warning, built empty and filled through setters. Fields that
 * are never set keep false, null or 0.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * 授信余额预警设置. notice lists the channels comma-separated ("1" message, "2" SMS).
 */
public class CreditWarnBalanceUpdateParam extends BaseParam {

    private boolean open;
    private String notice;
    private long limit;

    public CreditWarnBalanceUpdateParam() {
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }
}
