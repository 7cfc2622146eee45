/*
 * Stores push messages as PushBean rows through a lazily created singleton, marks displayed ones
 * as read, and lists those still unread. Read state is kept in the isReaded column, with 0 meaning
 * unread. Rows are matched by netId when a read mark is written.
 */
package com.zalnenor.tjxs_ent.dao.impl;

import com.zalnenor.tjxs_ent.dao.entity.PushBean;

import java.util.List;

import org.litepal.LitePal;

public class PushDao {

    private static volatile PushDao instance = null;

    private PushDao() {
    }

    public static PushDao getInstance() {
        if (instance == null) {
            synchronized (PushDao.class) {
                if (instance == null) {
                    instance = new PushDao();
                }
            }
        }
        return instance;
    }

    public void savePush(PushBean bean) {
        if (bean != null) {
            bean.save();
        }
    }

    public void updatePushReaded(PushBean bean) {
        // Only pushes with showType 1 are marked. A push of another type keeps its stored isReaded
        // value, so one saved as 0 stays in the unread list.
        if (bean != null && bean.getShowType() == 1) {
            bean.setIsReaded(1);
            // saveOrUpdate with a condition updates every row whose netId matches, or inserts this
            // bean when none match.
            bean.saveOrUpdate("netId = ?", String.valueOf(bean.getNetId()));
        }
    }

    public List<PushBean> getUnReadPushList() {
        return LitePal.where("isReaded = 0").find(PushBean.class);
    }

}
