package com.zalnenor.tjxs_ent.http.model.response;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * Deletes one pushed message or article by id.
 */
public class DeletePushMsgParam extends BaseParam {

    private long id;

    public DeletePushMsgParam(long id) {
        this.id = id;
    }
}
