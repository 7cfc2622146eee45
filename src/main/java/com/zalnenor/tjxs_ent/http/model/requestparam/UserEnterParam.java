/*
 * Registration request body filled through setters. Only account and password have getters, and
 * those return an empty string when the field is null, so callers can check them without a null
 * test.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

/**
 * 注册. password is already RSA-encrypted by the caller.
 */
public class UserEnterParam {

    private String name;
    private String entName;
    private String account;
    private String verifyCode;
    private String password;

    public UserEnterParam() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    /**
     * An unset account reads as "", so one emptiness check covers both null and "".
     */
    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
