package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单筛选条件: the category tree the history can be filtered by.
 */
public class OrderFilterResponse {

    private List<CategoryResp> categories;

    public List<CategoryResp> getCategories() {
        return categories == null ? new ArrayList<CategoryResp>() : categories;
    }
}
