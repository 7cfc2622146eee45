/*
 * Carries one chosen visiting identity as an id and a name. getName() returns an empty string in
 * place of null, so an identity with no name reads as empty.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * @desc: 上门身份选择事件，eid 为 0 表示自定义身份
 */
public class SelectEngIdentityEvent {

    private long eid;
    private String name;

    public SelectEngIdentityEvent(long eid, String name) {
        this.eid = eid;
        this.name = name;
    }

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
