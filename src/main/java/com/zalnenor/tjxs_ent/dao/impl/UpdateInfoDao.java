/*
 * Keeps the latest app update information as an UpdateInfoBean row through a lazily created
 * singleton. A save copies the given fields into the newest stored row, or a new one, and writes
 * it with saveOrUpdate. Passing null deletes all stored update info.
 */
package com.zalnenor.tjxs_ent.dao.impl;

import com.zalnenor.tjxs_ent.dao.entity.UpdateInfoBean;

import org.litepal.LitePal;

public class UpdateInfoDao {

    private static volatile UpdateInfoDao instance = null;

    private UpdateInfoDao() {
    }

    public static UpdateInfoDao getInstance() {
        if (instance == null) {
            synchronized (UpdateInfoDao.class) {
                if (instance == null) {
                    instance = new UpdateInfoDao();
                }
            }
        }
        return instance;
    }

    public boolean saveUpdateInfo(UpdateInfoBean info) {
        if (info == null) {
            // Clearing on null means getUpdateInfo returns null afterwards.
            LitePal.deleteAll(UpdateInfoBean.class);
            return false;
        }
        // Fields are copied onto the existing row instead of saving the argument itself, so
        // repeated saves update that row rather than adding new ones.
        UpdateInfoBean bean = LitePal.findLast(UpdateInfoBean.class);
        if (bean == null) {
            bean = new UpdateInfoBean();
        }
        bean.setVerName(info.getVerName());
        bean.setDownloadUrl(info.getDownloadUrl());
        bean.setForced(info.getForced());
        bean.setDesc(info.getDesc());
        bean.setVerCode(info.getVerCode());
        return bean.saveOrUpdate();
    }

    public UpdateInfoBean getUpdateInfo() {
        // Unlike StaticConfigDao, this returns null when nothing is stored, so callers must check
        // for it.
        return LitePal.findLast(UpdateInfoBean.class);
    }


}
