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

    /**
     * Equal by name: the filter collects the services of several device types into one map and
     * sends the chosen ones by name, so services of the same name are one choice.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof CategoryResp && getName().equals(((CategoryResp) o).getName()));
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
