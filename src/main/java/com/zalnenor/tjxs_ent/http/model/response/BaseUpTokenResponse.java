/*
 * Carries the upload token, which reads back as "" when absent.
 */
package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 七牛上传 token.
 */
public class BaseUpTokenResponse {

    private String upToken;

    public String getUpToken() {
        return upToken == null ? "" : upToken;
    }
}
