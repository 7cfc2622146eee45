/*
 * Holds one dropdown entry, its id, name and integer type, plus child entries of the same class,
 * so entries can form a tree.
 */
package com.zalnenor.tjxs_ent.widget.dropdown;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选下拉的一项。type 为 3 的是设备类型，它的 child 是该设备下的服务项。
 */
public class DropBean {

    private String id;
    private String name;
    private int type;
    private List<DropBean> child;

    public DropBean(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * 没有子项时为空列表
     */
    public List<DropBean> getChild() {
        // The list is created and kept on first read, so adding to the returned list changes this
        // entry; after setChild(null), a fresh empty list appears on the next read.
        if (child == null) {
            child = new ArrayList<>();
        }
        return child;
    }

    public void setChild(List<DropBean> child) {
        this.child = child;
    }
}
