/*
 * Records search terms per user and per "superior" group as SearchHistroyBean rows, through a
 * lazily created singleton. Saving a term removes any earlier copy for the same uid, superior and
 * value, then inserts it again, so a repeated term becomes the newest row. Queries return the five
 * newest rows for a group.
 */
package com.zalnenor.tjxs_ent.dao.impl;

import android.text.TextUtils;

import com.zalnenor.tjxs_ent.dao.entity.EntUserInfo;
import com.zalnenor.tjxs_ent.dao.entity.SearchHistroyBean;

import java.util.List;

import org.litepal.LitePal;

public class SearchHistroyDao {

    private static volatile SearchHistroyDao instance = null;
    /**
     * Caught once in the constructor from EntUserMgr. The uid used in the queries below stays the
     * one seen then, until clearAllData resets the singleton.
     */
    private EntUserInfo user;

    private SearchHistroyDao() {
        user = EntUserMgr.getInstance().getEntUser();
    }

    public static SearchHistroyDao getInstance() {
        if (instance == null) {
            synchronized (SearchHistroyDao.class) {
                if (instance == null) {
                    instance = new SearchHistroyDao();
                }
            }
        }
        return instance;
    }

    public boolean saveHistroy(final int superir, String value) {
        // An empty or null term is skipped but reported as success. A superior of 0 throws
        // instead.
        if (TextUtils.isEmpty(value)) {
            return true;
        }

        if (superir == 0) {
            throw new RuntimeException("Superior ID canot be zero");
        }

        List<SearchHistroyBean> queryBeans = LitePal.where("uid = ? and superior = ? and value = ?",
                String.valueOf(user.getUid()),
                String.valueOf(superir),
                value).find(SearchHistroyBean.class);
        if (queryBeans != null && queryBeans.size() > 0) {
            // Deleting before inserting keeps one row per term and gives it a new, higher id,
            // which moves it to the top of the id-descending query.
            LitePal.deleteAll(SearchHistroyBean.class,
                    "uid = ? and superior = ? and value = ?",
                    String.valueOf(user.getUid()),
                    String.valueOf(superir),
                    value);
        }

        SearchHistroyBean bean = new SearchHistroyBean(
                EntUserMgr.getInstance().getEntUser().getUid(),
                superir,
                value);
        return bean.save();
    }

    public List<SearchHistroyBean> queryHistroyBySuperior(int superir) {
        return LitePal.where("uid = ? and superior = ?",
                String.valueOf(user.getUid()),
                String.valueOf(superir))
                .order("id desc").limit(5)
                .find(SearchHistroyBean.class);
    }

    public boolean clearHistroyBySuperior(int superir) {
        int allCount = LitePal.deleteAll(SearchHistroyBean.class,
                "uid = ? and superior = ?",
                String.valueOf(user.getUid()),
                String.valueOf(superir));
        // true only when at least one row was removed, so clearing an empty group returns false.
        return allCount > 0;
    }

    public void clearAllData() {
        // Only drops the singleton; no rows are deleted. The next getInstance picks up the user
        // current at that time.
        instance = null;
    }

}
