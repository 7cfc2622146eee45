/*
 * A push-binding request that carries a client id and the inherited user ids; os has no setter, so
 * every instance sends the same fixed platform value.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

public class PushBindParam extends BaseParam {
    private int os = 1;//:平台（1=> Android）

    public int getOs() {
        return os;
    }

    private long clientId;

    public PushBindParam(long clientId) {
        this.clientId = clientId;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }
}
