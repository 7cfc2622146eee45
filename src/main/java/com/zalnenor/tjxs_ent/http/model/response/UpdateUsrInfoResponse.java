/*
 * Wraps the user object returned after a profile update, reusing the request parameter type as the
 * entUser payload.
 */
package com.zalnenor.tjxs_ent.http.model.response;

import com.zalnenor.tjxs_ent.http.model.requestparam.UpdateUserInfoParam;

public class UpdateUsrInfoResponse {

    private UpdateUserInfoParam entUser;

    public UpdateUserInfoParam getEntUser() {
        return entUser;
    }

    public void setEntUser(UpdateUserInfoParam entUser) {
        this.entUser = entUser;
    }
}
