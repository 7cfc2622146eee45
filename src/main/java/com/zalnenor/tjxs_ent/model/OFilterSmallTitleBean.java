/*
 * Holds a subtitle name and whether a divider line shows above it; needLine starts false, and
 * getName returns "" in place of null.
 */
package com.zalnenor.tjxs_ent.model;

/**
 * 订单筛选：设备类型区内每个已选分类的小标题
 */
public class OFilterSmallTitleBean {

    private String name;
    //是否显示上方分割线
    private boolean needLine;

    public OFilterSmallTitleBean(String name) {
        this.name = name;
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
}
