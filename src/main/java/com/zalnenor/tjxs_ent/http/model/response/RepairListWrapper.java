/*
 * Pairs a list of RepairListResponse groups with a viewOnly flag. getGroups never returns null:
 * while groups is unset it gives a fresh empty list, which is not stored.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;

public class RepairListWrapper {

    private boolean viewOnly;
    private ArrayList<RepairListResponse> groups;

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public ArrayList<RepairListResponse> getGroups() {
        return groups == null ? new ArrayList<>() : groups;
    }

    public void setGroups(ArrayList<RepairListResponse> groups) {
        this.groups = groups;
    }
}
