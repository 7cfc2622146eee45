/*
 * One logistics company with read-only fields; string getters return "" for null, so a missing
 * pinyin reads as an empty sort key rather than null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 物流公司: one logistics company; pinyin is its sort and index key.
 */
public class LogisticRespons {

    private long id;
    private String code;
    private String name;
    private String pinyin;
    private long ctime;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public long getCtime() {
        return ctime;
    }
}
