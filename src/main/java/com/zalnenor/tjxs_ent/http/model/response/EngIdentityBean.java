package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 工程师身份: an identity the engineer may show on site.
 */
public class EngIdentityBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
