/*
 * Holds the state of one section header in the order filter: icon resource, name, divider, expand
 * arrow and opened state, each changed through setters. Only needLine starts true; needArrow and
 * opened start false and icon starts at 0.
 */
package com.zalnenor.tjxs_ent.model;

/**
 * 订单筛选：分区标题（设备分类、设备类型、服务事项）
 */
public class OrderFilterTitleBean {

    //左侧图标资源
    private int icon;
    /**
     * getName returns "" in place of null.
     */
    private String name;
    /**
     * Shown by default; the first section turns its line off.
     */
    private boolean needLine = true;
    //内容超过默认条数时显示展开箭头
    private boolean needArrow;
    //是否已展开
    private boolean opened;

    public OrderFilterTitleBean() {
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNeedLine() {
        return needLine;
    }

    public void setNeedLine(boolean needLine) {
        this.needLine = needLine;
    }

    public boolean isNeedArrow() {
        return needArrow;
    }

    public void setNeedArrow(boolean needArrow) {
        this.needArrow = needArrow;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
