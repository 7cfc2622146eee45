/*
 * Wraps a single long startWorkTime value, which reads as 0 when never set.
 */
package com.zalnenor.tjxs_ent.http.model.response;

public class StartWorkTimeResponse {


    private long startWorkTime;

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

}
