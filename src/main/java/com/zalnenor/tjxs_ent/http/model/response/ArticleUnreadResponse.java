package com.zalnenor.tjxs_ent.http.model.response;

/**
 * Count of unread articles.
 */
public class ArticleUnreadResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
