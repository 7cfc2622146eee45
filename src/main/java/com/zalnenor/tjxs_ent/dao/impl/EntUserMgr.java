/*
 * Holds the logged-in enterprise user in memory, loaded once from the newest stored EntUserInfo
 * row when the singleton is first built. Later reads use that cached object rather than the
 * database. saveUser updates both the cache and the table. clearUser drops both the rows and the
 * singleton, so the next getInstance reads the database again.
 */
package com.zalnenor.tjxs_ent.dao.impl;

import android.text.TextUtils;

import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;

import org.litepal.LitePal;

public class EntUserMgr {

    private static volatile EntUserMgr instance = null;
    private EntUserInfo mEntUserInfo;

    private EntUserMgr() {
        // findLast gives the newest row, or null when no user has been saved. In that case
        // getEntUser makes a placeholder.
        mEntUserInfo = LitePal.findLast(EntUserInfo.class);
    }

    public static EntUserMgr getInstance() {
        if (instance == null) {
            synchronized (EntUserMgr.class) {
                if (instance == null) {
                    instance = new EntUserMgr();
                }
            }
        }
        return instance;
    }

    public boolean saveUser(EntUserInfo user) {
        if (user == null) {
            return false;
        }
        mEntUserInfo = user;
        return mEntUserInfo.save();
    }

    public EntUserInfo getEntUser() {
        // The placeholder is never saved, and the bid of 2 set below is only changed in memory. A
        // fresh user with bid 0 reads back as 2 until something saves it.
        if (mEntUserInfo == null) {
            mEntUserInfo = new EntUserInfo();
        }
        if (mEntUserInfo.getBid() == 0) {
            mEntUserInfo.setBid(2);
        }
        return mEntUserInfo;
    }

    public boolean clearUser() {
        // Setting the singleton to null makes the next getInstance build a new instance that
        // reloads from the now empty table. The method returns true only if at least one row was
        // deleted.
        instance = null;
        mEntUserInfo = null;
        return LitePal.deleteAll(EntUserInfo.class) > 0;
    }


    public boolean isLogin() {
        // Checks the cached object only. The placeholder from getEntUser has no account or
        // password, so it still counts as logged out.
        return mEntUserInfo != null
                && !TextUtils.isEmpty(mEntUserInfo.getAccount())
                && !TextUtils.isEmpty(mEntUserInfo.getPassword());
    }

}
