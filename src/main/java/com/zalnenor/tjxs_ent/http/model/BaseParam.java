/*
 * Base for request parameter objects: each instance snapshots the current EntUser's uid, bid and
 * eid when it is constructed, and exposes them read-only.
 */
package com.zalnenor.tjxs_ent.http.model;

import com.zalnenor.tjxs_ent.dao.impl.EntUserMgr;

public class BaseParam {
    private long uid = EntUserMgr.getInstance().getEntUser().getUid();
    private long bid = EntUserMgr.getInstance().getEntUser().getBid();
    private long eid = EntUserMgr.getInstance().getEntUser().getEid();

    public long getUid() {
        return uid;
    }

    public long getBid() {
        return bid;
    }

    public long getEid() {
        return eid;
    }
}
