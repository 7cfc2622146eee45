package com.zalnenor.tjxs_ent.http.model.response;

import com.zalnenor.tjxs_ent.event.SelectMapNewEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址历史: one page of addresses used before, in the shape of a map pick.
 */
public class AddressHistoryResponse {

    private long total;
    private List<SelectMapNewEvent> data;

    public long getTotal() {
        return total;
    }

    public List<SelectMapNewEvent> getData() {
        return data == null ? new ArrayList<SelectMapNewEvent>() : data;
    }
}
