/*
 * Carries the id of a message whose notice dialog should close, and the id may be changed after
 * construction.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * @desc: 消息已读事件，关闭对应 id 的消息弹窗
 */
public class MsgNoticeDismissEvent {

    //消息的服务端 id
    private long id;

    public MsgNoticeDismissEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
