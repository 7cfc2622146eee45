/*
 * Event that carries the list of appeal contents picked on the appeal selection screen.
 */
package com.zalnenor.tjxs_ent.event;

import com.zalnenor.tjxs_ent.http.model.response.AppealContentsBean;

import java.util.ArrayList;

/**
 * 申诉页面选择异议内容事件
 */

public class AppealSelectContentEvent {

    private ArrayList<AppealContentsBean> contents;

    public AppealSelectContentEvent(ArrayList<AppealContentsBean> contents) {
        this.contents = contents;
    }

    public ArrayList<AppealContentsBean> getContents() {
        // A null list is returned as a new empty list that is not stored, so anything added to it
        // is lost.
        return contents == null ? new ArrayList<AppealContentsBean>() : contents;
    }

    public void setContents(ArrayList<AppealContentsBean> contents) {
        this.contents = contents;
    }
}
