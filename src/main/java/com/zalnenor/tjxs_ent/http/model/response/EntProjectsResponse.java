package com.zalnenor.tjxs_ent.http.model.response;

/**
 * A project of the enterprise's contracts.
 */
public class EntProjectsResponse {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
