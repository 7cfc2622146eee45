/*
 * One page of articles in a category. more reports whether another page can be asked for, and
 * getArticles gives a fresh empty list for null, so an empty page needs no null check.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表 (articles of one category), paged with a more flag.
 */
public class MsgListResponse {

    private boolean more;
    private List<ArticlesBean> articles;

    public boolean isMore() {
        return more;
    }

    public List<ArticlesBean> getArticles() {
        return articles == null ? new ArrayList<ArticlesBean>() : articles;
    }

    /**
     * One article row.
     */
    public static class ArticlesBean {

        private long id;
        private long ctime;
        private String desc;
        /**
         * A raw int; this class gives its values no meaning.
         */
        private int readStatus;

        public long getId() {
            return id;
        }

        public long getCtime() {
            return ctime;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public int getReadStatus() {
            return readStatus;
        }
    }
}
