package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 注册结果: the ids of the new user and enterprise.
 */
public class UserEneterResponse {

    private long uid;
    private long eid;

    public long getUid() {
        return uid;
    }

    public long getEid() {
        return eid;
    }
}
