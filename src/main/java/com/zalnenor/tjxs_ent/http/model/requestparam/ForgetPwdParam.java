package com.zalnenor.tjxs_ent.http.model.requestparam;

/**
 * 重置密码 with an SMS code; password is already RSA-encrypted by the caller.
 */
public class ForgetPwdParam {

    private String account;
    private String password;
    private String verifyCode;

    public ForgetPwdParam(String account, String password, String verifyCode) {
        this.account = account;
        this.password = password;
        this.verifyCode = verifyCode;
    }
}
