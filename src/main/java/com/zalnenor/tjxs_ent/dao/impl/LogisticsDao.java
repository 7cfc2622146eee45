/*
 * Stores LogisticsBean rows through a lazily created singleton and keeps at most one row per
 * logisticsId on each save: older rows with that id are deleted before the new one is inserted.
 * The lookup and delete helpers bind the id as a string for LitePal's "?" placeholder.
 */
package com.zalnenor.tjxs_ent.dao.impl;

import com.zalnenor.tjxs_ent.dao.entity.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LogisticsDao {

    private static volatile LogisticsDao instance = null;

    private LogisticsDao() {
    }

    public static LogisticsDao getInstance() {
        if (instance == null) {
            synchronized (LogisticsDao.class) {
                if (instance == null) {
                    instance = new LogisticsDao();
                }
            }
        }
        return instance;
    }

    public void clearAllData(){
        // Resets the singleton as well as deleting every stored row, so the next getInstance
        // returns a new instance.
        instance = null;
        LitePal.deleteAll(LogisticsBean.class);
    }

    public List<LogisticsBean> getAllHistoryLogistics() {
        List<LogisticsBean> allItems = LitePal.findAll(LogisticsBean.class);
        return allItems == null ? new ArrayList<>() : allItems;
    }

    public List<LogisticsBean> findByLogisticsId(long logisticsId) {
        // The long id is turned into its decimal string to fill the placeholder. An id with no
        // rows gives a list with no rows.
        return LitePal.where("logisticsId = ?", String.valueOf(logisticsId)).find(LogisticsBean.class);
    }

    public int deleteByLogisticsId(long logisticsId) {
        // Returns the number of rows removed, 0 when none matched.
        return LitePal.deleteAll(LogisticsBean.class, "logisticsId = ?", String.valueOf(logisticsId));
    }

    public boolean save(LogisticsBean item) {
        if (item == null) {
            return false;
        }
        //删除同一 logisticsId 的旧记录后再保存
        List<LogisticsBean> history = findByLogisticsId(item.getLogisticsId());
        // The lookup only decides whether the delete runs. With two old rows for id 42, both are
        // removed, and then the item is inserted as the only row for 42.
        if (history != null && history.size() > 0) {
            deleteByLogisticsId(item.getLogisticsId());
        }
        return item.save();
    }
}
