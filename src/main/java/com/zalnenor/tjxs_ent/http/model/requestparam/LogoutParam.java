/*
 * A logout request that carries a client id, a platform code and a device udid, along with the
 * user ids captured from BaseParam at construction.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

public class LogoutParam extends BaseParam {
    private long clientid;
    private int plat;
    private String udid;

    public LogoutParam(long clientid, int plat, String udid) {
        this.clientid = clientid;
        this.plat = plat;
        this.udid = udid;
    }

    public long getClientid() {
        return clientid;
    }

    public void setClientid(long clientid) {
        this.clientid = clientid;
    }

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    /**
     * A null udid reads back as an empty string, but the field itself still holds null.
     */
    public String getUdid() {
        return udid == null ? "" : udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
