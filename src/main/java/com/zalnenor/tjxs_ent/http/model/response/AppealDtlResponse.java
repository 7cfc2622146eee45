/*
 * Complaint detail read from the server: number, name, text, creation time, a status object, and
 * lists of attachment strings and chosen contents. The string and list getters return an empty
 * value for null, but getStatusObj() may return null.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;

/**
 * 投诉详情.
 */
public class AppealDtlResponse {

    private long complainNo;
    private String complainName;
    private String content;
    private long ctime;
    private ComplainsBean.StatusObjBean statusObj;
    private ArrayList<String> attach;
    private ArrayList<AppealContentsBean> contents;

    public long getComplainNo() {
        return complainNo;
    }

    public String getComplainName() {
        return complainName == null ? "" : complainName;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public long getCtime() {
        return ctime;
    }

    public ComplainsBean.StatusObjBean getStatusObj() {
        return statusObj;
    }

    public ArrayList<String> getAttach() {
        // When the field is null, a new empty list is returned on each call, so items added to it
        // are not kept.
        return attach == null ? new ArrayList<String>() : attach;
    }

    public ArrayList<AppealContentsBean> getContents() {
        return contents == null ? new ArrayList<AppealContentsBean>() : contents;
    }
}
