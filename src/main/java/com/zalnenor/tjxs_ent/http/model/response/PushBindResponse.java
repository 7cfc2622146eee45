package com.zalnenor.tjxs_ent.http.model.response;

/**
 * 绑定推送: the account the push service should register.
 */
public class PushBindResponse {

    private String account;

    public String getAccount() {
        return account == null ? "" : account;
    }
}
