/*
 * Carries one chosen project as an id and a name. getName() gives an empty string in place of
 * null, and both fields can be reset after construction.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * @desc: 项目选择事件
 */
public class SelectProjectEvent {

    private long id;
    private String name;

    public SelectProjectEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
