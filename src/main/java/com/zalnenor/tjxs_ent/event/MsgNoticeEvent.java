/*
 * Event that wraps a received PushBean. Unlike most events here, its getter returns null as-is
 * when no bean is set.
 */
package com.zalnenor.tjxs_ent.event;

import com.zalnenor.tjxs_ent.dao.entity.PushBean;

/**
 * @desc:  收到消息事件
 */
public class MsgNoticeEvent {

    private PushBean bean;

    public MsgNoticeEvent(PushBean bean) {
        this.bean = bean;
    }

    public PushBean getBean() {
        return bean;
    }

    public void setBean(PushBean bean) {
        this.bean = bean;
    }
}
