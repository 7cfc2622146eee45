package com.zalnenor.tjxs_ent.http.model.requestparam;

/**
 * 上传个人信息. The server answers with the updated user in the same shape
 * (UpdateUsrInfoResponse.entUser).
 */
public class UpdateUserInfoParam {

    private long uid;
    private String name;
    private String avatar;

    public UpdateUserInfoParam() {
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
