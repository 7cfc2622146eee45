/*
 * Feedback request body holding the user id and the text, both fixed at construction with no
 * setters.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

/**
 * 意见反馈.
 */
public class FeedBackParam {

    private long uid;
    private String content;

    public FeedBackParam(long uid, String content) {
        this.uid = uid;
        this.content = content;
    }
}
