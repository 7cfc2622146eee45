package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;

/**
 * 分类配置 for the order filter: categories, their device types and their services as a tree. chosen is
 * the filter's screen state.
 */
public class CategoryResp {

    private long id;
    private String name;
    private boolean chosen;
    private ArrayList<CategoryResp> children;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public ArrayList<CategoryResp> getChildren() {
        return children == null ? new ArrayList<CategoryResp>() : children;
    }
}
