package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史地址 page; the next page starts after the last id.
 */
public class HisAddressWrapper {

    private boolean more;
    private List<HistoryAddressResponse> addressList;

    public boolean isMore() {
        return more;
    }

    public List<HistoryAddressResponse> getAddressList() {
        return addressList == null ? new ArrayList<HistoryAddressResponse>() : addressList;
    }
}
