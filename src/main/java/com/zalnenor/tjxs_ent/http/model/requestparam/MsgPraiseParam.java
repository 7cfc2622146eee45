/*
 * Praise request body holding just one message id, fixed at construction.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * 消息点赞.
 */
public class MsgPraiseParam extends BaseParam {

    private long id;

    public MsgPraiseParam(long id) {
        this.id = id;
    }
}
