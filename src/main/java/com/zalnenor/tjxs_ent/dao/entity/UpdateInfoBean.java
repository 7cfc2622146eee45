/*
 * Holds the update notice from the static configuration as a LitePal row. String getters return ""
 * for unset values, and verCode and forced read 0 until set.
 */
package com.zalnenor.tjxs_ent.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * desc   :版本更新信息（静态配置的 upd 部分）
 */
public class UpdateInfoBean extends LitePalSupport {

    //版本号，大于当前版本号时提示更新
    private int verCode;
    private String verName;
    //1：强制更新
    private int forced;
    //更新说明
    private String desc;
    private String downloadUrl;

    public int getVerCode() {
        return verCode;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public String getVerName() {
        return verName == null ? "" : verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
