package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * 消息分享, with the channel it was shared to.
 */
public class MsgShareParam extends BaseParam {

    private long id;
    private int channel;

    public MsgShareParam(long id, int channel) {
        this.id = id;
        this.channel = channel;
    }
}
