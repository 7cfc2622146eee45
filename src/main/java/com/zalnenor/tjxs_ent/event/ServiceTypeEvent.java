/*
 * Event that carries the selected service categories as CategoryResponse items.
 */
package com.zalnenor.tjxs_ent.event;

import com.zalnenor.tjxs_ent.http.model.response.CategoryResponse;

import java.util.ArrayList;

/**
 * 服务类别选择事件
 */

public class ServiceTypeEvent {

    /**
     * Package-private field, so direct reads skip the getter's null guard.
     */
    ArrayList<CategoryResponse> categoryResponses;

    public ServiceTypeEvent(ArrayList<CategoryResponse> categoryResponses) {
        this.categoryResponses = categoryResponses;
    }

    public ArrayList<CategoryResponse> getCategoryResponses() {
        // Null comes back as a new empty list, and the field itself stays null until it is set.
        return categoryResponses == null ? new ArrayList<CategoryResponse>() : categoryResponses;
    }

    public void setCategoryResponses(ArrayList<CategoryResponse> categoryResponses) {
        this.categoryResponses = categoryResponses;
    }
}
