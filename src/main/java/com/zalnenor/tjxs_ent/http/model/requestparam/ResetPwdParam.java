/*
 * Password change body holding the account and the old and new passwords as the caller gives them.
 * All three are set once in the constructor, and no getter exposes them.
 */
package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * 修改密码; both passwords are already RSA-encrypted by the caller.
 */
public class ResetPwdParam extends BaseParam {

    private String account;
    private String oldPassword;
    private String newPassword;

    public ResetPwdParam(String account, String oldPassword, String newPassword) {
        this.account = account;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
