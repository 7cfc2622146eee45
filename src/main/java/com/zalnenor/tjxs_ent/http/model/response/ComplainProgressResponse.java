/*
 * Holds one complaint's name and its traces, each trace having an id, text, a time, attached image
 * strings and the user who wrote it.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉进度: one complaint (tab name) with its traces.
 */
public class ComplainProgressResponse {

    private String name;
    private List<TracesBean> traces;

    public String getName() {
        return name == null ? "" : name;
    }

    public List<TracesBean> getTraces() {
        // Returns the list as received, so it is null when absent; unlike getAttach, this getter
        // does not substitute an empty list.
        return traces;
    }

    /**
     * One trace: text, time, images and who wrote it.
     */
    public static class TracesBean {

        private long id;
        private String content;
        private long ctime;
        private ArrayList<String> attach;
        private ComplainUserBean user;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public long getCtime() {
            return ctime;
        }

        public ArrayList<String> getAttach() {
            return attach == null ? new ArrayList<String>() : attach;
        }

        public ComplainUserBean getUser() {
            // Returns null when the trace came without a user.
            return user;
        }
    }
}
