/*
 * Carries two integer timing values returned for a verification-code request; no units or checks
 * are applied here.
 */
package com.zalnenor.tjxs_ent.http.model.response;

public class VCodeResponse {
    private int timeRefresh;
    private int timeout;

    public int getTimeRefresh() {
        return timeRefresh;
    }

    public void setTimeRefresh(int timeRefresh) {
        this.timeRefresh = timeRefresh;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

}
