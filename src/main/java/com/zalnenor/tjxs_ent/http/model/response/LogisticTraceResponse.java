/*
 * The trace of one shipment: shipper and tracking codes, a state string, and an ordered list of
 * trace points, each a time string and a station text. Getters turn null into "" or a fresh empty
 * list, so a shipment with no traces yields an empty list.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流轨迹 of one shipment.
 */
public class LogisticTraceResponse {

    private String shipperCode;
    private String logisticCode;
    private String state;
    private List<TracesBean> traces;

    public String getShipperCode() {
        return shipperCode == null ? "" : shipperCode;
    }

    public String getLogisticCode() {
        return logisticCode == null ? "" : logisticCode;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public List<TracesBean> getTraces() {
        return traces == null ? new ArrayList<TracesBean>() : traces;
    }

    /**
     * One trace point; acceptTime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class TracesBean {

        /**
         * Kept as text; nothing here parses it.
         */
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime == null ? "" : acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation == null ? "" : acceptStation;
        }
    }
}
