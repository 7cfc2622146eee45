package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * Marks push history read: one message (id and type) or, with the type only, all of that type.
 */
public class PushHistoryReadParam extends BaseParam {

    private long id;
    private int type;

    public PushHistoryReadParam(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public PushHistoryReadParam(int type) {
        this.type = type;
    }
}
