/*
 * Holds one fault item: a row id, a fault id and name, a fault description id and name, and an int
 * type. String getters return an empty string in place of null, so callers can show or compare the
 * names without null checks. Numeric fields read as zero when never set.
 */
package com.zalnenor.tjxs_ent.http.model.response;

public class FaultItems {

    private long id;
    private String faultName;
    private String faultDescName;
    private long faultId;
    private long faultDescId;
    /**
     * Kept as a raw int; nothing here limits its range or gives its values a meaning.
     */
    private int type;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFaultName() {
        return faultName == null ? "" : faultName;
    }

    public void setFaultName(String faultName) {
        this.faultName = faultName;
    }

    public String getFaultDescName() {
        return faultDescName == null ? "" : faultDescName;
    }

    public void setFaultDescName(String faultDescName) {
        this.faultDescName = faultDescName;
    }

    public long getFaultId() {
        return faultId;
    }

    public void setFaultId(long faultId) {
        this.faultId = faultId;
    }

    public long getFaultDescId() {
        return faultDescId;
    }

    public void setFaultDescId(long faultDescId) {
        this.faultDescId = faultDescId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
