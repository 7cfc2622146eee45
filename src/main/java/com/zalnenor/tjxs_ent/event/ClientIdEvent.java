/*
 * Event that carries a push client ID. getClientID returns an empty string in place of null.
 */
package com.zalnenor.tjxs_ent.event;

/**
 * @desc:  获取个推客户端事件
 */
public class ClientIdEvent {

    private String clientID;

    public ClientIdEvent(String clientID) {
        this.clientID = clientID;
    }

    public String getClientID() {
        return clientID == null ? "" : clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }
}
