/*
 * Stores the logged-in enterprise user as a LitePal row: its plain fields become columns, and the
 * class inherits save and delete from LitePalSupport. Numeric fields read 0 until set.
 */
package com.zalnenor.tjxs_ent.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * desc   :登录的企业用户。登录接口返回 uid/eid/bid/role/name/avatar，
 * account、password 与 jwt（响应头 JWT-TOKEN）由客户端填入后保存
 */
public class EntUserInfo extends LitePalSupport {

    //用户 id
    private long uid;
    //企业 id
    private long eid;
    //业务 id
    private int bid;
    //角色，1 为企业管理员
    private int role;
    private String name;
    //头像地址
    private String avatar;
    //登录账号（手机号）
    private String account;
    //登录密码（明文，重新登录时再加密）
    private String password;
    private String jwt;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Every String getter here turns a null field into "", so callers get "" rather than null for
     * any value not filled in.
     */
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

    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getJwt() {
        return jwt == null ? "" : jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
}
