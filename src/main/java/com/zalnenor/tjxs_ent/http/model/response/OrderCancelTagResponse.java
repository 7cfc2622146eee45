package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消标签: the cancel tips and the reasons that can be chosen.
 */
public class OrderCancelTagResponse {

    private String tips;
    private List<TagsBean> tags;

    public String getTips() {
        return tips == null ? "" : tips;
    }

    public List<TagsBean> getTags() {
        return tags == null ? new ArrayList<TagsBean>() : tags;
    }

    /**
     * One cancel reason.
     */
    public static class TagsBean {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
