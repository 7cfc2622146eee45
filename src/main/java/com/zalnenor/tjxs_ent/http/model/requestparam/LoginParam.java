package com.zalnenor.tjxs_ent.http.model.requestparam;

/**
 * 登录. plat 2 is the Android client; password is already RSA-encrypted by the caller.
 */
public class LoginParam {

    private int plat;
    private String udid;
    private String account;
    private String password;

    public LoginParam(int plat, String udid, String account, String password) {
        this.plat = plat;
        this.udid = udid;
        this.account = account;
        this.password = password;
    }
}
