package com.zalnenor.tjxs_ent.http.model.requestparam;

import com.zalnenor.tjxs_ent.http.model.BaseParam;

/**
 * 更换账号手机号 with the SMS code sent to the new number.
 */
public class UserChangeAccountParam extends BaseParam {

    private String account;
    private String verifyCode;

    public UserChangeAccountParam(String account, String verifyCode) {
        this.account = account;
        this.verifyCode = verifyCode;
    }
}
