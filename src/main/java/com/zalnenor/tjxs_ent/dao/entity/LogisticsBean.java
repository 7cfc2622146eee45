/*
 * Keeps a chosen logistics company as a LitePal row. String getters return "" for unset values,
 * and the long fields read 0 until set.
 */
package com.zalnenor.tjxs_ent.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * desc   :选过的物流公司（历史记录），也作为选择事件发送
 */
public class LogisticsBean extends LitePalSupport {

    //物流公司编码
    private String code;
    //物流公司 id，每个 id 只保留一条记录
    private long logisticsId;
    private long ctime;
    private String name;
    private String pinyin;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(long logisticsId) {
        this.logisticsId = logisticsId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
