/*
 * Keeps one search term as a LitePal row, tagged with the user id and the search entry it came
 * from.
 */
package com.zalnenor.tjxs_ent.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * desc   :搜索历史，按用户和搜索入口（superior）分组
 */
public class SearchHistroyBean extends LitePalSupport {

    //用户 id
    private long uid;
    //搜索入口
    private int superior;
    //搜索内容
    private String value;

    /**
     * Needed to build rows read back from the database.
     */
    public SearchHistroyBean() {
    }

    /**
     * Fills all three fields at once; a null value is stored as null, but getValue reads it as "".
     */
    public SearchHistroyBean(long uid, int superior, String value) {
        this.uid = uid;
        this.superior = superior;
        this.value = value;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSuperior() {
        return superior;
    }

    public void setSuperior(int superior) {
        this.superior = superior;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
